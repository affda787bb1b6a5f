/*
 * Draws the front orthographic view from each point's fx/fy coordinates; the mode shared with the
 * other orthographic views selects wireframe, visible-face edges or flat shading, and the selected
 * object's points are then marked in orange.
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

public class JanelaFrente extends Janela {

    public JanelaFrente() {
        super();
    }

    public JanelaFrente(FramePrincipal mainScreen) {
        super(mainScreen);
    }

    public void paint(Graphics g) {
        super.paint(g);
        // A NullPointerException below, for instance when FramePai is unset, stops this paint pass
        // silently.
        try {
            // 2: arestas das faces visíveis, 3: flat shading, outros: todas as arestas
            switch (FramePai.getVisualizacao()) {
                case 2:
                    for (Poligono poligono : FramePai.getControlador().getAmbiente().getListaPoligonos()) {
                        // Colour is set once per polygon and shared by all its edges.
                        g.setColor(poligono.getCor());
                        for (Face f : poligono.getListaFaces()) {
                            // Faces not flagged visible from the front are skipped, so their edges
                            // vanish in this mode.
                            if (f.isVisibleFrente()) {
                                for (Aresta a : f.getListaArestas()) {
                                    g.drawLine((int) a.getP1().fx, (int) a.getP1().fy,
                                            (int) a.getP2().fx, (int) a.getP2().fy);
                                }
                            }
                        }
                    }
                    break;
                case 3:
                    for (Poligono poligono : FramePai.getControlador().getAmbiente().getListaPoligonos()) {
                        for (Face f : poligono.getListaFaces()) {
                            if (f.isVisibleFrente()) {
                                // The flat shading call sets its own colour from the scene,
                                // polygon and face.
                                Iluminacao.FlatShadingFrente(FramePai.getControlador().getAmbiente(), poligono, f, g);
                            }
                        }
                    }
                    break;
                default:
                    for (Poligono poligono : FramePai.getControlador().getAmbiente().getListaPoligonos()) {
                        g.setColor(poligono.getCor());
                        for (Aresta a : poligono.getListaArestas()) {
                            // The int casts drop any fractional part, so a projected 10.9 lands on
                            // pixel column 10.
                            g.drawLine((int) a.getP1().fx, (int) a.getP1().fy,
                                    (int) a.getP2().fx, (int) a.getP2().fy);
                        }
                    }
                    break;
            }
            // Markers appear only when the frame's show-points option is on and an object is
            // selected; each is a 2×2 pixel outline from drawRect(…, 1, 1).
            if (FramePai.getShowPoints() && FramePai.getControlador().hasSelected()) {
                g.setColor(Color.ORANGE);
                for (Ponto3D p : FramePai.getControlador().getSelected().getListaPontos()) {
                    g.drawRect((int) p.fx, (int) p.fy, 1, 1);
                }
            }
        } catch (NullPointerException ex) {
        }
    }
}
