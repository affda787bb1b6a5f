/*
 * Builds a regular pyramid with its apex r above the centre and its n-sided base on a circle of
 * radius r, r below the centre, so its height is 2r. GeraPoligono appends to the lists inherited
 * from Poligono. It stores the apex first and the first base vertex second, then walks the base
 * circle and adds one triangular side face per step. A closing step wraps back to that first base
 * vertex, and the base face is built last. Each constructor takes its name from a counter shared
 * by all pyramids.
 */
package objetos;

import java.util.ArrayList;
import java.util.List;

public class PiramideBaseRegular extends Poligono
{
    /**
     * Shared by every pyramid; each constructor reads it and then increments it, so names run
     * Piramide 1, Piramide 2 and so on.
     */
    static public int nroInstanciados = 1;

    public PiramideBaseRegular()
    {
        super();
        this.nome = "Piramide " + (nroInstanciados++);
    }
    
    public PiramideBaseRegular(int segmentos, Ponto3D centro)
    {
        super(segmentos, centro);
        this.nome = "Piramide " + (nroInstanciados++);
    }
    
    public PiramideBaseRegular(int segmentos, Ponto3D centro, double r)
    {
        super(segmentos, centro, r);
        this.nome = "Piramide " + (nroInstanciados++);
    }
    
    public PiramideBaseRegular(int segmentos)
    {
        super(segmentos);
        this.nome = "Piramide " + (nroInstanciados++);
    }
    
    @Override
    public void GeraPoligono()
    {
        Ponto3D pico = new Ponto3D(this.centro.x , this.centro.y , this.centro.z + this.r);
        this.listaPontos.add(pico);
        // The first base vertex sits at angle zero and lands at index 1 of listaPontos, which the
        // closing edge relies on.
        Ponto3D pantigo = null, p = new Ponto3D(this.centro.x + this.r, this.centro.y , this.centro.z - this.r);
        this.listaPontos.add(p);
        Aresta ab = new Aresta(pico , p);
        this.listaArestas.add(ab);
        Face face = null;
        ArrayList<Aresta> list;
        List<Aresta> base = new ArrayList();
        // erro evita um vértice extra causado por arredondamento de alfa
        for (double alfa = 2*Math.PI/this.segmentos ; alfa < 2*Math.PI - erro ; alfa+=(2*Math.PI)/this.segmentos)
        {
            // The loop covers angles k*2π/n for k = 1..n-1, so n = 4 gives π/2, π and 3π/2.
            pantigo = p;
            p = new Ponto3D(this.centro.x + this.r * Math.cos(alfa) , this.centro.y + this.r * Math.sin(alfa) , this.centro.z - this.r);
            this.listaPontos.add(p);
            ab = new Aresta(pantigo , p);
            this.listaArestas.add(ab);
            base.add(ab);
            this.listaArestas.add(new Aresta(pico , p));
            list = new ArrayList();
            // The three newest edges are the previous apex edge, the base edge just added and the
            // new apex edge, which together bound one triangle.
            list.add(this.listaArestas.get(this.listaArestas.size()-3));
            list.add(this.listaArestas.get(this.listaArestas.size()-2));
            list.add(this.listaArestas.get(this.listaArestas.size()-1));
            face = new Face(list);
            // Each vertex touches two of the face's edges, so the contains checks stop the face
            // from being listed twice on it.
            for (Aresta aresta : face.getListaArestas()) 
            {
                Ponto3D p1 = aresta.getP1();
                if (!p1.listaFaces.contains(face))
                    p1.listaFaces.add(face);
                Ponto3D p2 = aresta.getP2();
                if (!p2.listaFaces.contains(face))
                    p2.listaFaces.add(face);
            }
            this.listaFaces.add(face);
        }
        // Closes the base ring back to vertex 1; the last face uses the last apex edge, this edge
        // and the first apex edge at index 0.
        ab = new Aresta(p , this.listaPontos.get(1));
        this.listaArestas.add(ab);
        list = new ArrayList();
        list.add(this.listaArestas.get(this.listaArestas.size()-2));
        list.add(this.listaArestas.get(this.listaArestas.size()-1));
        list.add(this.listaArestas.get(0));
        face = new Face(list);
        for (Aresta aresta : face.getListaArestas()) 
        {
            Ponto3D p1 = aresta.getP1();
            if (!p1.listaFaces.contains(face))
                p1.listaFaces.add(face);
            Ponto3D p2 = aresta.getP2();
            if (!p2.listaFaces.contains(face))
                p2.listaFaces.add(face);
        }
        this.listaFaces.add(face);
        base.add(ab);
        // Moving the last element to position i for each i reverses the list: [e1,e2,e3] becomes
        // [e3,e1,e2] and then [e3,e2,e1], so the base face gets its edges in the reverse of build
        // order.
        for (int i = 0 ; i < base.size()-1 ; i++)
        {
            base.add(i, base.remove(base.size()-1));
        }
        face = new Face(base);
        for (Aresta aresta : face.getListaArestas()) 
        {
            Ponto3D p1 = aresta.getP1();
            if (!p1.listaFaces.contains(face))
                p1.listaFaces.add(face);
            Ponto3D p2 = aresta.getP2();
            if (!p2.listaFaces.contains(face))
                p2.listaFaces.add(face);
        }
        // For n segments the result is n+1 points, 2n edges and n+1 faces, so the default of 10
        // gives 11, 20 and 11.
        this.listaFaces.add(face);
    }
    
    
}
