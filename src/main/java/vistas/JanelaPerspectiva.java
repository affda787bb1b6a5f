/*
 * Draws the perspective view of the scene from each point's px/py coordinates. Unlike the three
 * orthographic views it reads its own mode, getVisualizacaoPerspectiva, which offers two more
 * shading choices besides wireframe, visible-face edges and flat shading. Every shading mode hands
 * each visible face to Iluminacao together with the scene and its polygon, and the selected
 * object's points are then marked in orange over the result.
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

public class JanelaPerspectiva extends Janela {

    public JanelaPerspectiva() {
        super();
    }

    public JanelaPerspectiva(FramePrincipal mainScreen) {
        super(mainScreen);
    }

    public void paint(Graphics g) {
        // The scene is drawn after super.paint, so it covers the background and the expand button.
        super.paint(g);
        // A NullPointerException anywhere below ends the pass; whatever was drawn before it stays.
        try {
        // 2: arestas das faces visíveis, 3: flat, 4: Gouraud, 5: Phong, outros: todas as arestas
        switch (FramePai.getVisualizacaoPerspectiva()) {
            case 2:
                for (Poligono poligono : FramePai.getControlador().getAmbiente().getListaPoligonos()) {
                    g.setColor(poligono.getCor());
                    for (Face f : poligono.getListaFaces()) {
                        // Only faces flagged visible in perspective contribute edges; an edge
                        // shared by two such faces is drawn twice.
                        if (f.isVisiblePerspectiva()) {
                            for (Aresta a : f.getListaArestas()) {
                                g.drawLine((int) a.getP1().px, (int) a.getP1().py,
                                        (int) a.getP2().px, (int) a.getP2().py);
                            }
                        }
                    }
                }
                break;
            case 3:
                for (Poligono poligono : FramePai.getControlador().getAmbiente().getListaPoligonos()) {
                    for (Face f : poligono.getListaFaces()) {
                        if (f.isVisiblePerspectiva()) {
                            Iluminacao.FlatShadingPerspectiva(FramePai.getControlador().getAmbiente(), poligono, f, g);
                        }
                    }
                }
                break;
            case 4:
                for (Poligono poligono : FramePai.getControlador().getAmbiente().getListaPoligonos()) {
                    for (Face f : poligono.getListaFaces()) {
                        if (f.isVisiblePerspectiva()) {
                            // Gouraud and Phong take the same arguments as flat shading and set
                            // their own colours, so this loop differs only in the method called.
                            Iluminacao.GouraudShading(FramePai.getControlador().getAmbiente(), poligono, f, g);
                        }
                    }
                }
                break;
            case 5:
                for (Poligono poligono : FramePai.getControlador().getAmbiente().getListaPoligonos()) {
                    for (Face f : poligono.getListaFaces()) {
                        if (f.isVisiblePerspectiva()) {
                            Iluminacao.PhongShading(FramePai.getControlador().getAmbiente(), poligono, f, g);
                        }
                    }
                }
                break;
            default:
                // Default mode ignores face visibility and draws every polygon's full edge list in
                // its colour.
                for (Poligono poligono : FramePai.getControlador().getAmbiente().getListaPoligonos()) {
                    g.setColor(poligono.getCor());
                    for (Aresta a : poligono.getListaArestas()) {
                        g.drawLine((int) a.getP1().px, (int) a.getP1().py,
                                (int) a.getP2().px, (int) a.getP2().py);
                    }
                }
                break;
            
        }
        if (FramePai.getShowPoints() && FramePai.getControlador().hasSelected()) {
            g.setColor(Color.ORANGE);
            for (Ponto3D p : FramePai.getControlador().getSelected().getListaPontos()) {
                // drawRect covers width+1 by height+1 pixels, so each marker is a 2×2 outline at
                // the truncated projected point.
                g.drawRect((int) p.px, (int) p.py, 1, 1);
            }
        }
        }catch (NullPointerException ex){}
    }
}
