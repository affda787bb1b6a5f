/*
 * Tests Face's point-inside checks for every view and its visibility tests. The first test gives
 * three vertices the same screen position in all four projections, so one triangle can be probed
 * in each view. The second test projects a real prism and computes each face's plane before asking
 * about visibility.
 */
package objetos;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import configuracoes.Parametros;
import projecoes.Projecoes;

import java.awt.Point;
import java.util.List;

import org.junit.jupiter.api.Test;

class FaceTest {

    @Test
    void pontoDentroEForaDaFaceEmCadaVista() {
        Ponto3D a = new Ponto3D(), b = new Ponto3D(), c = new Ponto3D();
        double[][] tela = {{50, 40}, {90, 45}, {60, 95}};
        Ponto3D[] pontos = {a, b, c};
        for (int i = 0; i < 3; i++) {
            Ponto3D p = pontos[i];
            // Each pair is written into the perspective, front, right and top coordinates at once.
            p.px = p.fx = p.dx = p.tx = tela[i][0];
            p.py = p.fy = p.dy = p.ty = tela[i][1];
        }
        Face face = new Face(List.of(new Aresta(a, b), new Aresta(b, c), new Aresta(c, a)));
        // (65,58) lies inside the triangle (50,40),(90,45),(60,95). (40,80) has an x below the
        // smallest vertex x of 50.
        Point dentro = new Point(65, 58), fora = new Point(40, 80);
        assertTrue(face.isInternPerspectiva(dentro) && face.isInternFrente(dentro)
                && face.isInternDireita(dentro) && face.isInternTopo(dentro));
        assertFalse(face.isInternPerspectiva(fora) || face.isInternFrente(fora)
                || face.isInternDireita(fora) || face.isInternTopo(fora));
    }

    /**
     * A prism along z: the cap at z + r faces the perspective camera at z = 100; the front view,
     * drawn with y downwards, shows the cap at z - r.
     */
    @Test
    void faceDaFrenteVisivelEDeTrasNao() {
        PrismaBaseRegular prisma = new PrismaBaseRegular(8, new Ponto3D(0, 0, 0), 20);
        prisma.GeraPoligono();
        new Projecoes(new Parametros(0, 0, 100, 0, 0, 0, 0, 1, 0, 70, 130, 296, 285, 0, 0, 100, 96, 100))
                .Camera(prisma.getListaPontos());
        // Plane equations are computed once Camera has run and before any visibility query.
        for (Face f : prisma.getListaFaces())
            f.determinaEqPlano();
        Face base = prisma.getListaFaces().get(8), topo = prisma.getListaFaces().get(9);
        assertTrue(topo.isVisiblePerspectiva());
        assertFalse(base.isVisiblePerspectiva());
        assertTrue(base.isVisibleFrente());
        assertFalse(topo.isVisibleFrente());
    }
}
