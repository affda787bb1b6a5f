/*
 * Links two Ponto3D endpoints by reference, so an edge sees later changes to those points and
 * several edges and faces can share one point. The no-argument constructor makes two fresh points;
 * toString prints both points on separate lines.
 */
package objetos;

import java.io.Serializable;

public class Aresta implements Serializable{

    private Ponto3D p1;
    private Ponto3D p2;

    public Aresta(Ponto3D p1, Ponto3D p2) {

        this.p1 = p1;
        this.p2 = p2;
    }

    public Aresta(){

        p1 = new Ponto3D();
        p2 = new Ponto3D();
    }

    public final Ponto3D getP1() {

        return p1;
    }

    public final Ponto3D getP2() {

        return p2;
    }

    @Override
    public String toString(){

        return p1.toString()+"\n"+p2.toString();
    }

     /**
     * @param p1 the p1 to set
     */
    public void setP1(Ponto3D p1) {
        this.p1 = p1;
    }

    /**
     * @param p2 the p2 to set
     */
    public void setP2(Ponto3D p2) {
        this.p2 = p2;
    }
}
