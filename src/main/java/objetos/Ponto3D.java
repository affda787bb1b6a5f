package objetos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A vertex. Besides its world coordinates it keeps the coordinates that each projection writes on
 * it, its averaged normal, its light intensities and the faces that share it.
 */
public class Ponto3D implements Serializable{

    //coordenadas do mundo
    public double x, y, z;
    //coordenadas da camera
    public double cx, cy, cz;
    //perspectiva
    public double px, py, pz;
    //ortogonal de topo
    public double tx, ty, tz;
    //ortogonal da direita
    public double dx, dy, dz;
    //ortogonal de frente
    public double fx, fy, fz;
    //normal media das faces que compartilham o ponto
    public double nx, ny, nz;
    //intensidades de luz no ponto
    public double Ir, Ig, Ib;

    /**
     * Filled by the generators, which read and add to it directly.
     */
    List<Face> listaFaces = new ArrayList<Face>();

    /**
     * The origin.
     */
    public Ponto3D() {
    }

    public Ponto3D(double x, double y, double z) {

        this.x = x;
        this.y = y;
        this.z = z;
    }

    public List<Face> getListaFaces() {

        return listaFaces;
    }

    /**
     * A new point holding (nx, ny, nz).
     */
    public Ponto3D getNormal() {

        return new Ponto3D(nx, ny, nz);
    }
}
