/*
 * Abstract base for the solids: it holds the vertex, edge and face lists that a subclass's
 * GeraPoligono fills, and the centre and radius r the geometry is built around. Transforms change
 * listaPontos in place, and edges and faces follow because they reference the same Ponto3D
 * objects. Hit tests ask each face in turn about one of four views, and compareTo orders solids by
 * the magnitude of the centre's cx, cy and cz values. Rebuilding needs setClean first, because
 * GeraPoligono only appends.
 */
package objetos;

import java.awt.Color;
import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class Poligono implements Serializable, Comparable<Poligono>
{
    protected int segmentos;
    protected List<Face> listaFaces;
    protected List<Aresta> listaArestas;
    protected List<Ponto3D> listaPontos;
    protected Ponto3D centro;
    /**
     * The subclasses subtract this tolerance from 2π in their angle loops, so floating-point drift
     * cannot add an extra vertex at 2π.
     */
    final static protected double erro = 0.0001;
    protected double r; //raio, serve apenas para objetos regulares
    /**
     * All nine coefficients start at 1.0 and n starts at 2.0; this class only stores them and
     * exposes their accessors.
     */
    protected double KaR = 1.0, KaG = 1.0, KaB= 1.0, KdR = 1.0, KdG= 1.0, KdB= 1.0, KsR = 1.0, KsG= 1.0, KsB= 1.0, n=2.0;
    protected Color cor;
    protected String nome;
    /**
     * Every constructor assigns this one shared Color as the starting cor.
     */
    static public final Color corDefault = new Color(50, 150, 250);

    /**
     * Defaults are 10 segments, a centre from Ponto3D's no-argument constructor and r = 30.
     */
    public Poligono()
    {
        this.segmentos = 10;
        this.centro = new Ponto3D();
        this.r = 30.0;
        this.listaArestas = new ArrayList();
        this.listaFaces = new ArrayList();
        this.listaPontos = new ArrayList();        
        this.cor = corDefault;
    }

    public Poligono(int segmentos)
    {
        this.segmentos = segmentos;
        this.centro = new Ponto3D();
        this.r = 30.0;
        this.listaArestas = new ArrayList();
        this.listaFaces = new ArrayList();
        this.listaPontos = new ArrayList();
        this.cor = corDefault;
    }

    /**
     * The given centre is stored by reference, so Translacao later moves the caller's Ponto3D as
     * well.
     */
    public Poligono(int segmentos , Ponto3D centro)
    {
        this.segmentos = segmentos;
        this.centro = centro;
        this.r = 30.0;
        this.listaArestas = new ArrayList();
        this.listaFaces = new ArrayList();
        this.listaPontos = new ArrayList();
        this.cor = corDefault;
    }
    
    public Poligono(int segmentos , Ponto3D centro , double r) 
    {
        this.segmentos = segmentos;
        this.centro = centro;
        this.r = r;
        this.listaArestas = new ArrayList();
        this.listaFaces = new ArrayList();
        this.listaPontos = new ArrayList();
        this.cor = corDefault;
    }

    /**
     * Does nothing here; subclasses override it to append points, edges and faces to the current
     * lists.
     */
    public void GeraPoligono()
    {}
    
    /**
     * Each of the four tests stops at the first face that contains p, and returns false when the
     * face list is empty, such as before GeraPoligono.
     */
    public boolean isInternPerspectiva(Point p)
    {
        for (Face face : this.listaFaces) 
            if (face.isInternPerspectiva(p))
                return true;
        return false;
    }
    
    public boolean isInternFrente(Point p)
    {
        for (Face face : this.listaFaces) 
            if (face.isInternFrente(p))
                return true;
        return false;
    }
    
    public boolean isInternTopo(Point p)
    {
        for (Face face : this.listaFaces) 
            if (face.isInternTopo(p))
                return true;
        return false;
    }
    
    public boolean isInternDireita(Point p)
    {
        for (Face face : this.listaFaces) 
            if (face.isInternDireita(p))
                return true;
        return false;
    }    
    
    /**
     * Moves the centre and each listed point by the same offset; edges and faces move with them
     * because they hold those same point objects.
     */
    public void Translacao(double dx , double dy , double dz)
    {
        this.centro.x += dx;
        this.centro.y += dy;
        this.centro.z += dz;
        for (Ponto3D ponto : this.listaPontos)
        {
            ponto.x += dx;
            ponto.y += dy;
            ponto.z += dz;
        }
    }
    
    /**
     * Scales about the centre in three passes: shift to the centre, multiply, shift back. The
     * centre itself stays put, so centre (10,0,0), point (40,0,0) and sx = 2 give 30, then 60,
     * then 70.
     */
    public void Escala(double sx , double sy , double sz)
    {
        for (Ponto3D ponto : this.listaPontos)
        {
            ponto.x -= this.centro.x;
            ponto.y -= this.centro.y;
            ponto.z -= this.centro.z;
        }
        //atualiza r
        this.r *= sz;
        // r was just multiplied by sz alone, so r = 30 with sz = 2 becomes 60 whatever sx and sy
        // are.
        for (Ponto3D ponto : this.listaPontos)
        {
            ponto.x *= sx;
            ponto.y *= sy;
            ponto.z *= sz;
        }
        for (Ponto3D ponto : this.listaPontos)
        {
            ponto.x += this.centro.x;
            ponto.y += this.centro.y;
            ponto.z += this.centro.z;
        }
    } 
    
    /**
     * Rotates each point by teta radians about the line through the centre parallel to x; x is
     * untouched, and neither the centre nor r changes.
     */
    public void RotacaoX(double teta)
    {
        for (Ponto3D ponto : this.listaPontos)
        {
            ponto.y -= this.centro.y;
            ponto.z -= this.centro.z;
            // The offsets are copied first so that the new y does not feed into the new z.
            double y = ponto.y;
            double z = ponto.z;
            ponto.y = y * Math.cos(teta) - z * Math.sin(teta);
            ponto.z = y * Math.sin(teta) + z * Math.cos(teta);
            ponto.y += this.centro.y;
            ponto.z += this.centro.z;
        }            
    }
    
    public void RotacaoY(double teta)
    {
        for (Ponto3D ponto : this.listaPontos)
        {
            ponto.x -= this.centro.x;
            ponto.z -= this.centro.z;
            double x = ponto.x;
            double z = ponto.z;
            // Sign convention here: with teta = π/2 an offset of (1,0,0) goes to (0,0,-1).
            ponto.x = x * Math.cos(teta) + z*Math.sin(teta);
            ponto.z = z * Math.cos(teta) - x*Math.sin(teta);
            ponto.x += this.centro.x;
            ponto.z += this.centro.z;
        }       
    }
    
    /**
     * With teta = π/2 an offset of (r,0,0) from the centre becomes (0,r,0).
     */
    public void RotacaoZ(double teta)
    {
        for (Ponto3D ponto : this.listaPontos)
        {
            ponto.x -= this.centro.x;
            ponto.y -= this.centro.y;
            double x = ponto.x;
            double y = ponto.y;
            ponto.x = x * Math.cos(teta) - y * Math.sin(teta);
            ponto.y = x * Math.sin(teta) + y * Math.cos(teta);
            ponto.x += this.centro.x;
            ponto.y += this.centro.y;
        }     
    }  

    public Ponto3D getCentro() {
        return centro;
    }

    /**
     * These getters return the live lists, so a caller's edits change this solid directly.
     */
    public List<Aresta> getListaArestas() {
        return listaArestas;
    }

    public List<Face> getListaFaces() {
        return listaFaces;
    }

    public List<Ponto3D> getListaPontos() {
        return listaPontos;
    }

    public int getSegmentos() {
        return segmentos;
    }

    public void setSegmentos(int segmentos) {
        this.segmentos = segmentos;
    }

    public double getKaB() {
        return KaB;
    }

    public void setKaB(double KaB) {
        this.KaB = KaB;
    }

    public double getKaG() {
        return KaG;
    }

    public void setKaG(double KaG) {
        this.KaG = KaG;
    }

    public double getKaR() {
        return KaR;
    }

    public void setKaR(double KaR) {
        this.KaR = KaR;
    }

    public double getKdB() {
        return KdB;
    }

    public void setKdB(double KdB) {
        this.KdB = KdB;
    }

    public double getKdG() {
        return KdG;
    }

    public void setKdG(double KdG) {
        this.KdG = KdG;
    }

    public double getKdR() {
        return KdR;
    }

    public void setKdR(double KdR) {
        this.KdR = KdR;
    }

    public double getKsB() {
        return KsB;
    }

    public void setKsB(double KsB) {
        this.KsB = KsB;
    }

    public double getKsG() {
        return KsG;
    }

    public void setKsG(double KsG) {
        this.KsG = KsG;
    }

    public double getKsR() {
        return KsR;
    }

    public void setKsR(double KsR) {
        this.KsR = KsR;
    }

    public double getR() {
        return r;
    }

    public void setR(double r) {
        this.r = r;
    }

    public void setCentro(Ponto3D centro) {
        this.centro = centro;
    }

    /**
     * Swaps in empty lists so GeraPoligono can rebuild without doubling the geometry; faces
     * recorded on the old points stay with those discarded points.
     */
    public void setClean()
    {
        this.listaArestas = new ArrayList();
        this.listaFaces = new ArrayList();
        this.listaPontos = new ArrayList();
    }
    
    /**
     * These setters keep the given list itself, not a copy.
     */
    public void setListaArestas(List<Aresta> listaArestas) {
        this.listaArestas = listaArestas;
    }

    public void setListaFaces(List<Face> listaFaces) {
        this.listaFaces = listaFaces;
    }

    public void setListaPontos(List<Ponto3D> listaPontos) {
        this.listaPontos = listaPontos;
    }

    public Color getCor() {
        return cor;
    }

    public void setCor(Color cor) {
        this.cor = cor;
    }

    public double getN() {
        return n;
    }

    public void setN(double n) {
        this.n = n;
    }

    /**
     * Sorts by descending magnitude: if this one's magnitude is 5 and o's is 10, resposta is -5
     * and the result is 1, so this sorts after o. Equal magnitudes give 0.
     */
    public int compareTo(Poligono o) {
        double resposta = Math.sqrt(this.centro.cx*this.centro.cx + this.centro.cy*this.centro.cy + this.centro.cz*this.centro.cz)- Math.sqrt(o.centro.cx*o.centro.cx +o.centro.cy*o.centro.cy +o.centro.cz*o.centro.cz);
        if (resposta < 0)
            return 1;
        else if (resposta > 0.0)
            return -1;
        else
            return 0;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
    
    
    
    
}
