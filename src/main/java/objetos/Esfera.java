/*
 * Builds a latitude-longitude sphere mesh of radius r around centro: a top pole, segmentos-1 rings
 * of segmentos points each, and a bottom pole, joined by triangle fans at the poles and four-edge
 * faces between rings. GeraPoligono appends to the inherited listaPontos, listaArestas and
 * listaFaces and finds earlier edges and points only by their positions in those lists, so the
 * order of every add matters. Each new Face is also registered once in the listaFaces of every
 * point its edges touch.
 */
package objetos;

import java.util.ArrayList;
import java.util.List;

public class Esfera extends Poligono {
    /**
     * Shared by all spheres; read before it is incremented, so the first sphere is named Esfera 1.
     */
    public static int nroInstanciados=1;

    public Esfera() {
        super();
        nome = "Esfera "+nroInstanciados++;
    }

    public Esfera(int segmentos, Ponto3D centro) {
        super(segmentos, centro);
        nome = "Esfera "+nroInstanciados++;
    }

    public Esfera(int segmentos, Ponto3D centro, double r) {
        super(segmentos, centro, r);
        nome = "Esfera "+nroInstanciados++;
    }

    public Esfera(int segmentos) {
        super(segmentos);
        nome = "Esfera "+nroInstanciados++;
    }

    /**
     * Relies on the three lists being empty on entry, since edge 0 and the absolute indices built
     * from 2*segmentos*fatia assume this sphere's edges start at index 0. For segmentos = 4 it
     * yields 14 points, 28 edges and 16 faces.
     */
    @Override
    public void GeraPoligono() {
        Ponto3D ptopo;
        Ponto3D pini;
        Ponto3D pnovo;
        List<Aresta> list;
        Face face=null;
        double z, alfa=0;

        ptopo = new Ponto3D(centro.x, centro.y, centro.z + r);
        listaPontos.add(ptopo);

        // beta is the angle down from the top pole; a ring lies at height r*cos(beta) with radius
        // r*sin(beta), and alfa walks around it.
        double beta = Math.PI / segmentos;
        z = r * Math.cos(beta);
        pini = new Ponto3D(centro.x + r * Math.sin(beta), centro.y, centro.z + z);
        listaPontos.add(pini);
        // Edge 0 joins the top pole to the first ring point; the closing cap triangle reuses it.
        listaArestas.add(new Aresta(ptopo, pini));
        alfa = 2 * Math.PI / segmentos;
        //a margem de 0.0001 absorve o erro acumulado nas somas de alfa
        while (alfa < 2 * Math.PI - erro) {
            // Each pass adds a ring edge and then a pole edge, so the first ring's ring edges sit
            // at odd indices 1, 3, ..., 2*segmentos-1 and its pole edges at even ones.
            pnovo = new Ponto3D(centro.x + r * Math.sin(beta) * Math.cos(alfa), centro.y + r * Math.sin(beta) * Math.sin(alfa), centro.z + z);
            listaArestas.add(new Aresta(listaPontos.get(listaPontos.size() - 1), pnovo));
            listaArestas.add(new Aresta(ptopo, pnovo));

            // The triangle is the previous pole edge, the new ring edge and the new pole edge, the
            // last three edges added.
            list = new ArrayList<Aresta>();
            list.add(listaArestas.get(listaArestas.size() - 3));
            list.add(listaArestas.get(listaArestas.size() - 2));
            list.add(listaArestas.get(listaArestas.size() - 1));
            face = new Face(list);

            // The contains checks keep each face listed once per point even though every point
            // touches two edges of the face.
            for (Aresta aresta : face.getListaArestas()) {
                Ponto3D p1 = aresta.getP1();
                if(!p1.listaFaces.contains(face))
                    p1.listaFaces.add(face);
                Ponto3D p2 = aresta.getP2();
                if(!p2.listaFaces.contains(face))
                    p2.listaFaces.add(face);
            }
            listaFaces.add(face);
            listaPontos.add(pnovo);
            alfa += 2 * Math.PI / segmentos;
        }
            // Closing ring edge, index 2*segmentos-1; with the last pole edge and edge 0 it forms
            // the final top triangle.
            listaArestas.add(new Aresta(listaPontos.get(listaPontos.size() - 1), pini));
            list = new ArrayList<Aresta>();
            list.add(listaArestas.get(listaArestas.size() - 2));
            list.add(listaArestas.get(listaArestas.size() - 1));
            list.add(listaArestas.get(0));
            face = new Face(list);

            for (Aresta aresta : face.getListaArestas()) {
                Ponto3D p1 = aresta.getP1();
                if(!p1.listaFaces.contains(face))
                    p1.listaFaces.add(face);
                Ponto3D p2 = aresta.getP2();
                if(!p2.listaFaces.contains(face))
                    p2.listaFaces.add(face);
            }
            listaFaces.add(face);

        // Each further pass builds one ring below the previous one; since every ring adds exactly
        // 2*segmentos edges, the ring above starts at edge index 2*segmentos*fatia.
        beta += Math.PI / segmentos;
        int fatia = 0;
        while (beta < Math.PI - erro) {
            z = r * Math.cos(beta);
            pini = new Ponto3D(centro.x + r * Math.sin(beta), centro.y, centro.z + z);
            listaPontos.add(pini);
            // The point segmentos positions back is the first point of the ring above, giving the
            // first vertical edge of this ring.
            listaArestas.add(new Aresta(listaPontos.get(listaPontos.size() - 1 - segmentos), pini));

            alfa = 2 * Math.PI / segmentos;
            int i = 0;
            while (alfa < 2 * Math.PI - erro) {
                pnovo = new Ponto3D(centro.x + r * Math.sin(beta) * Math.cos(alfa), centro.y + r * Math.sin(beta) * Math.sin(alfa), centro.z + z);
                listaArestas.add(new Aresta(listaPontos.get(listaPontos.size() - 1), pnovo));
                listaPontos.add(pnovo);
                // pnovo is added before this lookup, so size-1-segmentos is its neighbour directly
                // above.
                listaArestas.add(new Aresta(listaPontos.get(listaPontos.size() - 1 - segmentos), pnovo));

                list = new ArrayList<Aresta>();
                list.add(listaArestas.get(listaArestas.size() - 3));
                list.add(listaArestas.get(listaArestas.size() - 2));
                list.add(listaArestas.get(listaArestas.size() - 1));
                // Index 2*segmentos*fatia+2*i+1 is the ring-above edge between its points i and
                // i+1; segmentos 4, fatia 0, i 0 give edge 1.
                list.add(listaArestas.get(2 * segmentos * fatia + 2 * i + 1));
                face = new Face(list);
                for (Aresta aresta : face.getListaArestas()) {
                    Ponto3D p1 = aresta.getP1();
                    if(!p1.listaFaces.contains(face))
                        p1.listaFaces.add(face);
                     Ponto3D p2 = aresta.getP2();
                    if(!p2.listaFaces.contains(face))
                        p2.listaFaces.add(face);
                }
                listaFaces.add(face);
                alfa += 2 * Math.PI / segmentos;
                i++;
            }
            listaArestas.add(new Aresta(listaPontos.get(listaPontos.size()-1),pini));
            list = new ArrayList<Aresta>();
            list.add(listaArestas.get(listaArestas.size() - 2));
            list.add(listaArestas.get(listaArestas.size() - 1));
            // After the inner loop i equals segmentos-1, so this index is this ring's first
            // vertical edge and the next one is the closing edge of the ring above.
            list.add(listaArestas.get(2 * segmentos * fatia + 2 * (i + 1)));
            list.add(listaArestas.get(2 * segmentos * fatia + 2 * i + 1));
            face = new Face(list);

            for (Aresta aresta : face.getListaArestas()) {
                Ponto3D p1 = aresta.getP1();
                if(!p1.listaFaces.contains(face))
                    p1.listaFaces.add(face);
                Ponto3D p2 = aresta.getP2();
                if(!p2.listaFaces.contains(face))
                    p2.listaFaces.add(face);
            }
            listaFaces.add(face);

            beta += Math.PI / segmentos;
            fatia++;
        }
        // ptopo now holds the bottom pole. It joins listaPontos only after the loop, because the
        // loop counts points back from the end of the list.
        ptopo = new Ponto3D(centro.x, centro.y, centro.z - r);
        // The last ring starts segmentos points from the end; after the loop fatia equals the
        // number of extra rings, so 2*segmentos*fatia is the last ring's first edge index.
        listaArestas.add(new Aresta(listaPontos.get(listaPontos.size() - segmentos), ptopo));

        // i counts down so size-i walks the last ring forward from its second point; each triangle
        // is the previous bottom edge, the ring edge ending at that point and the new bottom edge.
        for (int i = segmentos-1; i > 0; i--) {
            listaArestas.add(new Aresta(listaPontos.get(listaPontos.size() - i), ptopo));
            list = new ArrayList<Aresta>();
            list.add(listaArestas.get(listaArestas.size() - 2));
            list.add(listaArestas.get(2 * segmentos * fatia + 2 * (segmentos - i - 1) + 1));
            list.add(listaArestas.get(listaArestas.size() - 1));
            face = new Face(list);
            for (Aresta aresta : face.getListaArestas()) {
                Ponto3D p1 = aresta.getP1();
                if(!p1.listaFaces.contains(face))
                    p1.listaFaces.add(face);
                Ponto3D p2 = aresta.getP2();
                if(!p2.listaFaces.contains(face))
                    p2.listaFaces.add(face);
            }
            listaFaces.add(face);
        }

        listaPontos.add(ptopo);
        // Final triangle: the last bottom edge, the ring's closing edge just before the segmentos
        // bottom edges, and the first bottom edge.
        list = new ArrayList<Aresta>();
        list.add(listaArestas.get(listaArestas.size() - 1));
        list.add(listaArestas.get(listaArestas.size() - (segmentos) - 1));
        list.add(listaArestas.get(listaArestas.size() - (segmentos)));
        face = new Face(list);
        for (Aresta aresta : face.getListaArestas()) {
            Ponto3D p1 = aresta.getP1();
                if(!p1.listaFaces.contains(face))
                    p1.listaFaces.add(face);
             Ponto3D p2 = aresta.getP2();
                if(!p2.listaFaces.contains(face))
                    p2.listaFaces.add(face);
        }
        listaFaces.add(face);
    }
}
