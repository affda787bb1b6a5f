/*
 * Draws the top orthographic view from each point's tx/ty coordinates, following the same mode as
 * the front and right views, and outlines the selected object's points in orange.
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

public class JanelaTopo extends Janela {

    public JanelaTopo() {
        super();
    }

    public JanelaTopo(FramePrincipal mainScreen) {
        super(mainScreen);
    }

    public void paint(Graphics g) {
        super.paint(g);
        // A NullPointerException below stops this pass without drawing the remaining items.
        try {
        // 2: arestas das faces visíveis, 3: flat shading, outros: todas as arestas
        switch (FramePai.getVisualizacao()) {
            case 2:
                for (Poligono poligono : FramePai.getControlador().getAmbiente().getListaPoligonos()) {
                    g.setColor(poligono.getCor());
                    for (Face f : poligono.getListaFaces()) {
                        // Only faces flagged visible from the top are outlined.
                        if (f.isVisibleTopo()) {
                            for (Aresta a : f.getListaArestas()) {
                                g.drawLine((int) a.getP1().tx, (int) a.getP1().ty,
                                        (int) a.getP2().tx, (int) a.getP2().ty);
                            }
                        }
                    }
                }
                break;
            case 3:
                for (Poligono poligono : FramePai.getControlador().getAmbiente().getListaPoligonos()) {
                    for (Face f : poligono.getListaFaces()) {
                        if (f.isVisibleTopo()) {
                            // Each visible face is filled by Iluminacao, which picks its colour.
                            Iluminacao.FlatShadingTopo(FramePai.getControlador().getAmbiente(), poligono, f, g);
                        }
                    }
                }
                break;
            default:
                // Other modes draw all edges of each polygon regardless of visibility.
                for (Poligono poligono : FramePai.getControlador().getAmbiente().getListaPoligonos()) {
                    g.setColor(poligono.getCor());
                    for (Aresta a : poligono.getListaArestas()) {
                        g.drawLine((int) a.getP1().tx, (int) a.getP1().ty,
                                (int) a.getP2().tx, (int) a.getP2().ty);
                    }
                }
                break;
        }
        if (FramePai.getShowPoints() && FramePai.getControlador().hasSelected()) {
            g.setColor(Color.ORANGE);
            for (Ponto3D p : FramePai.getControlador().getSelected().getListaPontos()) {
                // Each marker is a 2×2 pixel outline drawn after the scene, so it stays on top.
                g.drawRect((int) p.tx, (int) p.ty, 1, 1);
            }
            // Only this view resets the colour to black after the markers, and only when markers
            // were drawn.
            g.setColor(Color.BLACK);
        }
        }catch (NullPointerException ex){}
    }
}
