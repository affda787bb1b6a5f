/*
 * Tests that Poligono's transforms act about its centre and that the scene sort orders solids by
 * their camera-space depth.
 */
package objetos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ambiente.Ambiente;

import org.junit.jupiter.api.Test;

class PoligonoTest {

    private static double distancia(Ponto3D a, Ponto3D b) {
        return Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y) + (a.z - b.z) * (a.z - b.z));
    }

    private static Poligono prisma() {
        Poligono p = new PrismaBaseRegular(6, new Ponto3D(10, 20, 30), 5);
        p.GeraPoligono();
        return p;
    }

    @Test
    void transformacoes() {
        Poligono p = prisma();
        Ponto3D v = p.getListaPontos().get(2), c = p.getCentro();
        double x = v.x, y = v.y, z = v.z;

        // Translation moves the centre along with the vertices, so the centre's x goes from 10 to
        // 11.
        p.Translacao(1, -2, 3);
        assertEquals(11, c.x, 1e-12);
        assertEquals(x + 1, v.x, 1e-12);
        assertEquals(y - 2, v.y, 1e-12);
        assertEquals(z + 3, v.z, 1e-12);

        // Offsets from the centre are taken after translating, so the scale check does not depend
        // on the move.
        double ox = v.x - c.x, oy = v.y - c.y, oz = v.z - c.z;
        // Scaling works about the centre: the centre stays put while each offset is multiplied per
        // axis, here by 2, 3 and 0.5.
        p.Escala(2, 3, 0.5);
        assertEquals(11, c.x, 1e-12);
        assertEquals(2 * ox, v.x - c.x, 1e-12);
        assertEquals(3 * oy, v.y - c.y, 1e-12);
        assertEquals(0.5 * oz, v.z - c.z, 1e-12);

        // Rotating about the centre keeps the vertex's distance to it, within 1e-9 after three
        // rotations on different axes.
        double r = distancia(v, c);
        p.RotacaoX(0.3);
        p.RotacaoY(-1.1);
        p.RotacaoZ(2.0);
        assertEquals(r, distancia(v, c), 1e-9);
        assertEquals(11, c.x, 1e-12);
    }

    @Test
    void sortPoeOMaisDistanteDaCameraPrimeiro() {
        Ambiente ambiente = new Ambiente();
        Poligono perto = prisma(), longe = prisma();
        // Only cz is set here. The sort must put the larger value, 90, ahead of 40.
        perto.getCentro().cz = 40;
        longe.getCentro().cz = 90;
        ambiente.add(perto);
        ambiente.add(longe);
        ambiente.Sort();
        assertEquals(longe, ambiente.getListaPoligonos().get(0));
    }
}
