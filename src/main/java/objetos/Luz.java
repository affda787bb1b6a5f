/*
 * Holds a serializable light whose position is a public field and whose three channel intensities
 * stay private behind getters and setters.
 */
package objetos;

import java.io.Serializable;

/**
 * A light: its position and its red, green and blue intensities.
 */
public class Luz implements Serializable{

    public Ponto3D local;
    private double Ir, Ig, Ib;

    public Luz(Ponto3D local, double Ir, double Ig, double Ib) {

        // The point is kept by reference, not copied, so moving that point afterwards moves the
        // light too.
        this.local = local;
        this.Ir = Ir;
        this.Ig = Ig;
        this.Ib = Ib;
    }

    public Ponto3D getLocal() {

        return local;
    }

    public double getIr() {

        return Ir;
    }

    public void setIr(double Ir) {
        this.Ir = Ir;
    }

    public double getIg() {

        return Ig;
    }

    public void setIg(double Ig) {
        this.Ig = Ig;
    }

    public double getIb() {

        return Ib;
    }

    public void setIb(double Ib) {
        this.Ib = Ib;
    }
}
