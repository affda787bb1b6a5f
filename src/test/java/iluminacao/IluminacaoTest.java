/*
 * Checks flat shading and the Z-buffer using small octagonal prisms placed in a Controlador's
 * scene. The prisma helper builds a solid, generates its geometry and adds it to the scene.
 * AtualizaProjecoes runs after every solid is added and before any face is shaded or the buffer is
 * read. corFlat reads back the colour that FlatShadingPerspectiva leaves on a throwaway Graphics.
 */
package iluminacao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ambiente.Ambiente;
import ambiente.Controlador;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.List;

import objetos.Face;
import objetos.Poligono;
import objetos.Ponto3D;
import objetos.PrismaBaseRegular;

import org.junit.jupiter.api.Test;

class IluminacaoTest {

    /**
     * Geometry is generated after setCor and before the solid is added, so the scene receives a
     * solid whose faces already exist.
     */
    private static Poligono prisma(Controlador control, double z, double r, Color cor) {
        Poligono p = new PrismaBaseRegular(8, new Ponto3D(0, 0, z), r);
        p.setCor(cor);
        p.GeraPoligono();
        control.getAmbiente().add(p);
        return p;
    }

    /**
     * The shading call reports its result only as the Graphics' current colour, so the 300×300
     * image just supplies a drawing context.
     */
    private static Color corFlat(Ambiente ambiente, Poligono p, Face f) {
        Graphics g = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB).getGraphics();
        Iluminacao.FlatShadingPerspectiva(ambiente, p, f, g);
        return g.getColor();
    }

    /**
     * The prism's caps: index 8 at z - r faces away from a light at z = 200, index 9 faces it.
     */
    @Test
    void faceDeCostasParaALuzSoRecebeAAmbienteECanaisSaturam() {
        Controlador control = new Controlador(296, 285);
        Ambiente ambiente = control.getAmbiente();
        ambiente.fonteLuz.getLocal().z = 200;
        Poligono p = prisma(control, 0, 20, new Color(50, 150, 250));
        control.AtualizaProjecoes();

        // The cap turned away gets exactly half of each channel, so 50, 150, 250 become 25, 75,
        // 125.
        assertEquals(new Color(25, 75, 125), corFlat(ambiente, p, p.getListaFaces().get(8)));
        Color acesa = corFlat(ambiente, p, p.getListaFaces().get(9));
        assertTrue(acesa.getBlue() > 125, acesa.toString());

        // With both blue intensities at 1.0, the lit cap would pass 255 and is held at 255. The
        // cap turned away now gets the whole 250 of its own blue.
        ambiente.luzAmbiente.setIb(1.0);
        ambiente.fonteLuz.setIb(1.0);
        assertEquals(255, corFlat(ambiente, p, p.getListaFaces().get(9)).getBlue());
        assertEquals(250, corFlat(ambiente, p, p.getListaFaces().get(8)).getBlue());
    }

    @Test
    void zBufferGuardaAFaceMaisProxima() {
        Controlador control = new Controlador(296, 285);
        control.getAmbiente().fonteLuz.getLocal().z = 200;
        prisma(control, 30, 10, Color.RED);
        prisma(control, -20, 30, Color.GREEN);
        control.AtualizaProjecoes();
        // Projecting a point on the red prism's near cap (which spans z 20 to 40) gives the pixel
        // where it overlaps the larger green prism (which spans z -50 to 10).
        Ponto3D centro = new Ponto3D(0, 0, 40);
        new projecoes.Projecoes(control.getAmbiente().getParam()).Perspectiva(List.of(centro));

        // Each pass reverses the scene list before the buffer is read, so the red face must win in
        // both list orders.
        for (int ordem = 0; ordem < 2; ordem++) {
            Collections.reverse(control.getAmbiente().getListaPoligonos());
            Color c = control.getZBufferGouraud()[(int) centro.px][(int) centro.py];
            assertTrue(c.getRed() > 0 && c.getGreen() == 0, c.toString());
        }
    }
}
