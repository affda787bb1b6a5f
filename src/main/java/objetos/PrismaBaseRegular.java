/*
 * Builds a regular prism from two n-sided rings of radius r around the centre, one at z + r and
 * one at z - r, joined by vertical edges, so its height is 2r. GeraPoligono appends to the
 * inherited lists and stores the first top and bottom vertices at indices 0 and 1. It then walks
 * the circle and adds one four-edge side face per step. A closing step reconnects to those first
 * vertices, and the bottom and top faces come last. Names come from a counter shared by all
 * prisms.
 */
package objetos;

import java.util.ArrayList;
import java.util.List;

public class PrismaBaseRegular extends Poligono
{
    /**
     * Shared by every prism; each constructor reads it and then increments it, giving Prisma 1,
     * Prisma 2 and so on.
     */
    static public int nroInstanciados = 1;

    public PrismaBaseRegular()
    {
        super();
        this.nome = "Prisma " + (nroInstanciados++);
    }
    
    public PrismaBaseRegular(int segmentos, Ponto3D centro)
    {
        super(segmentos, centro);
        this.nome = "Prisma " + (nroInstanciados++);
    }
    
    public PrismaBaseRegular(int segmentos, Ponto3D centro, double r)
    {
        super(segmentos, centro, r);
        this.nome = "Prisma " + (nroInstanciados++);
    }
    
    public PrismaBaseRegular(int segmentos)
    {
        super(segmentos);
        this.nome = "Prisma " + (nroInstanciados++);
    }
    
    @Override
    public void GeraPoligono()
    {
        List<Aresta> base = new ArrayList(), topo= new ArrayList();
        Ponto3D pbant = null, pb, pcant = null, pc = new Ponto3D(this.centro.x + this.r, this.centro.y , this.centro.z + this.r);
        pb = new Ponto3D(this.centro.x + this.r, this.centro.y , this.centro.z - this.r);
        this.listaPontos.add(pc);
        this.listaPontos.add(pb);
        // This first vertical edge sits at index 0 of listaArestas, and the closing side face
        // reuses it.
        Aresta ab = new Aresta(pc , pb);
        this.listaArestas.add(ab);
        Face face = null;
        ArrayList<Aresta> list;
        // erro evita um vértice extra causado por arredondamento de alfa
        for (double alfa = 2*Math.PI/this.segmentos ; alfa < 2*Math.PI - erro ; alfa+=(2*Math.PI)/this.segmentos)
        {
            // Angles run k*2π/n for k = 1..n-1, so n = 6 gives five steps of π/3 each, with one
            // top and one bottom vertex per step.
            pbant = pb;
            pcant = pc;
            pc = new Ponto3D(this.centro.x + this.r * Math.cos(alfa) , this.centro.y + this.r * Math.sin(alfa) , this.centro.z + this.r);
            pb = new Ponto3D(this.centro.x + this.r * Math.cos(alfa) , this.centro.y + this.r * Math.sin(alfa) , this.centro.z - this.r);
            this.listaPontos.add(pc);
            this.listaPontos.add(pb);
            ab = new Aresta(pbant , pb);
            Aresta at = new Aresta(pcant , pc);
            base.add(ab);
            topo.add(at);
            this.listaArestas.add(ab);
            this.listaArestas.add(at);
            this.listaArestas.add(new Aresta(pc , pb));
            list = new ArrayList();
            // The four newest edges are, in this order, the previous vertical edge, the new bottom
            // edge, the new top edge and the new vertical edge.
            list.add(this.listaArestas.get(this.listaArestas.size()-4));
            list.add(this.listaArestas.get(this.listaArestas.size()-3));
            list.add(this.listaArestas.get(this.listaArestas.size()-2));
            list.add(this.listaArestas.get(this.listaArestas.size()-1));
            face = new Face(list);
            // Each vertex touches two of the face's edges, so the contains checks keep the face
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
        // Closes both rings back to indices 0 and 1. Bottom is added before top, so size-3 is the
        // last vertical edge, followed by bottom, top and the first vertical edge at index 0.
        Aresta at = new Aresta(pc , this.listaPontos.get(0));
        ab = new Aresta(pb , this.listaPontos.get(1));
        this.listaArestas.add(ab);
        this.listaArestas.add(at);
        list = new ArrayList();
        list.add(this.listaArestas.get(this.listaArestas.size()-3));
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
        topo.add(at);
        // Reverses base, as [b1,b2,b3] becomes [b3,b1,b2] and then [b3,b2,b1], while topo keeps
        // its build order, so the two end faces list their rings in opposite directions.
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
        this.listaFaces.add(face);
        face = new Face(topo);
        for (Aresta aresta : face.getListaArestas()) 
        {
            Ponto3D p1 = aresta.getP1();
            if (!p1.listaFaces.contains(face))
                p1.listaFaces.add(face);
            Ponto3D p2 = aresta.getP2();
            if (!p2.listaFaces.contains(face))
                p2.listaFaces.add(face);
        }
        // For n segments the result is 2n points, 3n edges and n+2 faces, so the default of 10
        // gives 20, 30 and 12.
        this.listaFaces.add(face);
    }
    
}
