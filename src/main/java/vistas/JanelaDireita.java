/*
 * Draws the right-side orthographic view from each point's dx/dy coordinates, choosing wireframe,
 * visible-face edges or flat shading from the mode shared with the other orthographic views, then
 * marks the selected object's points in orange on top.
 */
package vistas;

import iluminacao.Iluminacao;

import java.awt.Color;
import java.awt.Graphics;

import objetos.Aresta;
import objetos.Face;
import objetos.Poligono;
import objetos.Ponto3D;

import principal.FramePrincipal;

public class JanelaDireita extends Janela {

    public JanelaDireita() {
        super();
    }

    public JanelaDireita(FramePrincipal mainScreen) {
        super(mainScreen);
    }

    public void paint(Graphics g) {
        // super.paint clears the panel and draws the expand button first, so the scene is drawn
        // over both.
        super.paint(g);
        // A NullPointerException raised anywhere below ends this paint pass without drawing the
        // rest.
        try {
        // 2: arestas das faces visíveis, 3: flat shading, outros: todas as arestas
        switch (FramePai.getVisualizacao()) {
            case 2:
                for (Poligono poligono : FramePai.getControlador().getAmbiente().getListaPoligonos()) {
                    g.setColor(poligono.getCor());
                    for (Face f : poligono.getListaFaces()) {
                        // Only faces flagged visible from the right are drawn; an edge shared by
                        // two visible faces is drawn once per face.
                        if (f.isVisibleDireita()) {
                            for (Aresta a : f.getListaArestas()) {
                                g.drawLine((int) a.getP1().dx, (int) a.getP1().dy,
                                        (int) a.getP2().dx, (int) a.getP2().dy);
                            }
                        }
                    }
                }
                break;
            case 3:
                for (Poligono poligono : FramePai.getControlador().getAmbiente().getListaPoligonos()) {
                    for (Face f : poligono.getListaFaces()) {
                        if (f.isVisibleDireita()) {
                            // Colour and fill are left to Iluminacao, so no colour is set here.
                            Iluminacao.FlatShadingDireita(FramePai.getControlador().getAmbiente(), poligono, f, g);
                        }
                    }
                }
                break;
            default:
                // Any other mode draws each polygon's own edge list with no visibility test.
                for (Poligono poligono : FramePai.getControlador().getAmbiente().getListaPoligonos()) {
                    g.setColor(poligono.getCor());
                    for (Aresta a : poligono.getListaArestas()) {
                        g.drawLine((int) a.getP1().dx, (int) a.getP1().dy,
                                (int) a.getP2().dx, (int) a.getP2().dy);
                    }
                }  
                break;
        }
        if (FramePai.getShowPoints() && FramePai.getControlador().hasSelected()) {
            g.setColor(Color.ORANGE);
            for (Ponto3D p : FramePai.getControlador().getSelected().getListaPontos()) {
                // drawRect with width and height 1 outlines a 2×2 pixel square at the point.
                g.drawRect((int) p.dx, (int) p.dy, 1, 1);
            }
        }
        }catch (NullPointerException ex){}
        
    }
}
