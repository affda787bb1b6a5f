package objetos;

import java.awt.Point;
import java.io.Serializable;
import java.util.List;

/**
 * Classe usada para armazenar a coleção de arestas que compõe uma face do
 * poligono e determinar se um dado ponto esta ou não dentro desta. Ideal para
 * ser utilizada na construção do polígono e calculo de intersecção em
 * ambientes.
 *
 */
public class Face implements Serializable {

    //é necessário para calcular se um dado ponto esta dentro da face e para calcular a normal
    private List<Aresta> listaArestas;

    /**
     * The plane Ax+By+Cz+D=0 through the face in world coordinates, set by determinaEqPlano. All
     * are zero before it runs.
     */
    private double A, B, C, D;
    /**
     * The plane offset in camera coordinates cx, cy, cz.
     */
    private double Dp;
    /**
     * Scaled normal components whose signs decide visibility in the top, right and front views.
     * The factor 100 never changes a sign.
     */
    private double Dt, Dd, Df;
    private double Ac, Bc, Cc;    //coordenadas modificadas da normal

    public Face(List<Aresta> listaArestas) {

        this.listaArestas = listaArestas;
    }

    /**
     * Leaves the edge list null, so the tests and determinaEqPlano throw NullPointerException
     * until setListaArestas is called.
     */
    public Face(){
        listaArestas = null;
    }

    //retorna true se o ponto estiver dentro da face
    public boolean isInternPerspectiva(Point p) {

        // Ray casting on the projected px, py. A segment from p to (9999, 9999) crosses an odd
        // number of edges only when p is inside. u1 is the position along the edge and u2 the
        // position along that segment. Parallel edges give an infinite or NaN u1 and are never
        // counted. The strict bounds also drop crossings exactly at a vertex. The far end must lie
        // outside the face, so coordinates are expected to stay below 9999. When p.x is 9999,
        // every u2 is undefined and the result is false.
        int interceccao = 0;
        double x3 = p.x;
        double x4 = 9999;
        double y3 = p.y;
        double y4 = 9999;
        double xf = x4 - x3;
        double yf = y4 - y3;
        double x1, x2, y1, y2, xi, yi, u1, u2;

        //muito importante, um u entre [0,1] indica intersecção das retas
        for (Aresta aresta : listaArestas) {

            Ponto3D p1 = aresta.getP1();
            Ponto3D p2 = aresta.getP2();
            x1 = p1.px;
            x2 = p2.px;
            y1 = p1.py;
            y2 = p2.py;
            xi = x2 - x1;
            yi = y2 - y1;

            u1 = (xf * (y1 - y3) + yf * (x3 - x1)) / (xi * yf - yi * xf);

            u2 = (x1 + u1 * xi - x3) / xf;

            if (u1 < 1 && u1 > 0 && u2 < 1 && u2 > 0) {
                interceccao++;
            }
        }
        return (interceccao % 2) == 1;
    }

    /**
    *Retorna true se o ponto estiver dentro da face
    *
    **/
    public boolean isInternFrente(Point p) {

        // Same test on the front-view coordinates fx, fy.
        int interceccao = 0;
        double x3 = p.x;
        double x4 = 9999;
        double y3 = p.y;
        double y4 = 9999;
        double xf = x4 - x3;
        double yf = y4 - y3;
        double x1, x2, y1, y2, xi, yi, u1, u2;

        //muito importante, um u entre [0,1] indica intersecção das retas
        for (Aresta aresta : listaArestas) {

            Ponto3D p1 = aresta.getP1();
            Ponto3D p2 = aresta.getP2();
            x1 = p1.fx;
            x2 = p2.fx;
            y1 = p1.fy;
            y2 = p2.fy;
            xi = x2 - x1;
            yi = y2 - y1;

            u1 = (xf * (y1 - y3) + yf * (x3 - x1)) / (xi * yf - yi * xf);

            u2 = (x1 + u1 * xi - x3) / xf;

            if (u1 < 1 && u1 > 0 && u2 < 1 && u2 > 0) {
                interceccao++;
            }
        }
        return (interceccao % 2) == 1;
    }

    /**
     * Same test on the top-view coordinates tx, ty.
     */
    public boolean isInternTopo(Point p) {

        int interceccao = 0;
        double x3 = p.x;
        double x4 = 9999;
        double y3 = p.y;
        double y4 = 9999;
        double xf = x4 - x3;
        double yf = y4 - y3;
        double x1, x2, y1, y2, xi, yi, u1, u2;

        //muito importante, um u entre [0,1] indica intersecção das retas
        for (Aresta aresta : listaArestas) {

            Ponto3D p1 = aresta.getP1();
            Ponto3D p2 = aresta.getP2();
            x1 = p1.tx;
            x2 = p2.tx;
            y1 = p1.ty;
            y2 = p2.ty;
            xi = x2 - x1;
            yi = y2 - y1;

            u1 = (xf * (y1 - y3) + yf * (x3 - x1)) / (xi * yf - yi * xf);

            u2 = (x1 + u1 * xi - x3) / xf;

            if (u1 < 1 && u1 > 0 && u2 < 1 && u2 > 0) {
                interceccao++;
            }
        }
        return (interceccao % 2) == 1;
    }

    /**
     * Same test on the right-view coordinates dx, dy.
     */
    public boolean isInternDireita(Point p) {

        int interceccao = 0;
        double x3 = p.x;
        double x4 = 9999;
        double y3 = p.y;
        double y4 = 9999;
        double xf = x4 - x3;
        double yf = y4 - y3;
        double x1, x2, y1, y2, xi, yi, u1, u2;

        //muito importante, um u entre [0,1] indica intersecção das retas
        for (Aresta aresta : listaArestas) {

            Ponto3D p1 = aresta.getP1();
            Ponto3D p2 = aresta.getP2();
            x1 = p1.dx;
            x2 = p2.dx;
            y1 = p1.dy;
            y2 = p2.dy;
            xi = x2 - x1;
            yi = y2 - y1;

            u1 = (xf * (y1 - y3) + yf * (x3 - x1)) / (xi * yf - yi * xf);

            u2 = (x1 + u1 * xi - x3) / xf;

            if (u1 < 1 && u1 > 0 && u2 < 1 && u2 > 0) {
                interceccao++;
            }
        }
        return (interceccao % 2) == 1;
    }
    
    public List<Aresta> getListaArestas() {

        return listaArestas;
    }

    /**
     * The normal is edge1 × edge0, so swapping the first two edges flips it and every visibility
     * result. E.g. edge1 (1,0,0) and edge0 (0,1,0) give (0,0,1), so Df is 100. Parallel edges give
     * a zero normal, and the tests on it read false.
     */
    public void determinaEqPlano() {
        //As arestas 0 e 1 da face não podem ser paralelas

        Ponto3D p3 = listaArestas.get(0).getP1();
        Ponto3D p4 = listaArestas.get(0).getP2();

        Ponto3D p1 = listaArestas.get(1).getP1();
        Ponto3D p2 = listaArestas.get(1).getP2();

        double a = p2.x - p1.x;
        double b = p2.y - p1.y;
        double c = p2.z - p1.z;
        double d = p4.x - p3.x;
        double e = p4.y - p3.y;
        double f = p4.z - p3.z;

        A = b * f - e * c;
        B = c * d - a * f;
        C = a * e - b * d;
        D = -A * p1.x - B * p1.y - C * p1.z;
        Df = 100*C;
        Dd = -100*A;
        Dt = -100*B;

        //calcula as coordenadas modificadas de X,Y,Z da normal
        a = p2.cx - p1.cx;
        b = p2.cy - p1.cy;
        c = p2.cz - p1.cz;
        d = p4.cx - p3.cx;
        e = p4.cy - p3.cy;
        f = p4.cz - p3.cz;

        Ac = b * f - e * c;
        Bc = c * d - a * f;
        Cc = a * e - b * d;
        // Dp is the plane equation evaluated at the camera-space origin. So Dp > 0 means the
        // origin lies on the side the normal points to.
        Dp = -Ac * p1.cx - Bc * p1.cy - Cc * p1.cz;
    }

    public boolean isVisiblePerspectiva()
    {
        // Stays false until determinaEqPlano runs, since Dp starts at 0.
        return Dp > 0;
    }

    public boolean isVisibleTopo()
    {
        // Top view: visible when the normal's y component is negative.
        return Dt > 0;
    }

    public boolean isVisibleDireita()
    {
        // Right view: visible when the normal's x component is negative.
        return Dd > 0;        
    }

    public boolean isVisibleFrente()
    {
        // Front view: visible when the normal's z component is positive.
        return Df > 0;
    }

    /**
     * @return the A
     */
    public double getA() {
        return A;
    }

    /**
     * @param A the A to set
     */
    public void setA(double A) {
        this.A = A;
    }

    /**
     * @return the B
     */
    public double getB() {
        return B;
    }

    /**
     * @param B the B to set
     */
    public void setB(double B) {
        this.B = B;
    }

    /**
     * @return the C
     */
    public double getC() {
        return C;
    }

    /**
     * @param C the C to set
     */
    public void setC(double C) {
        this.C = C;
    }

    /**
     * @return the Dp
     */
    public double getDp() {
        return Dp;
    }

    /**
     * @param Dp the Dp to set
     */
    public void setDp(double Dp) {
        this.Dp = Dp;
    }

    /**
     * @param listaArestas the listaArestas to set
     */
    public void setListaArestas(List<Aresta> listaArestas) {
        this.listaArestas = listaArestas;
    }

    /**
     * The world normal from the last determinaEqPlano, not normalised. It is (0,0,0) before that
     * runs.
     */
    public Ponto3D getNormal(){
        return new Ponto3D(A, B, C);
    }

    /**
     * Compares both endpoints of every edge with Ponto3D.equals.
     */
    public boolean tem(Ponto3D p){
        for(Aresta a : listaArestas){
            if(a.getP1().equals(p))
                return true;
            if(a.getP2().equals(p))
                return true;                
        }
        return false;
    }

    /**
     * Recomputed from the current camera coordinates on each call and not stored. So it can differ
     * from Ac, Bc, Cc after the camera changes.
     */
    public Ponto3D getNormalCamera() {
        Ponto3D p3 = listaArestas.get(0).getP1();
        Ponto3D p4 = listaArestas.get(0).getP2();

        Ponto3D p1 = listaArestas.get(1).getP1();
        Ponto3D p2 = listaArestas.get(1).getP2();


        //calcula as coordenadas modificadas de X,Y,Z da normal
        double a = p2.cx - p1.cx;
        double b = p2.cy - p1.cy;
        double c = p2.cz - p1.cz;
        double d = p4.cx - p3.cx;
        double e = p4.cy - p3.cy;
        double f = p4.cz - p3.cz;

        return new Ponto3D(b * f - e * c, c * d - a * f, a * e - b * d);
    }

    public double getAc() {
            return Ac;
    }

    public void setAc(double Ac) {
            this.Ac = Ac;
    }

    public double getBc() {
            return Bc;
    }

    public void setBc(double Bc) {
            this.Bc = Bc;
    }

    public double getCc() {
            return Cc;
    }

    public void setCc(double Cc) {
            this.Cc = Cc;
    }

    public double getD() {
            return D;
    }

    public void setD(double D) {
            this.D = D;
    }

    public double getDd() {
        return Dd;
    }

    public void setDd(double Dd) {
        this.Dd = Dd;
    }

    public double getDf() {
        return Df;
    }

    public void setDf(double Df) {
        this.Df = Df;
    }

    public double getDt() {
        return Dt;
    }

    public void setDt(double Dt) {
        this.Dt = Dt;
    }
}
