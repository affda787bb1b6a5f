/*
 * Checks the counts of points, edges and faces that each solid generator gives for 4 segments. It
 * also checks that every face a vertex lists really contains that vertex.
 */
package objetos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GeradoresTest {

    /**
     * Points, edges and faces for 4 segments, and how many faces list each vertex.
     */
    @Test
    void contagensEFacesDeCadaVertice() {
        Poligono[] solidos = {new PrismaBaseRegular(4, new Ponto3D()), new PiramideBaseRegular(4, new Ponto3D()),
                new Esfera(4, new Ponto3D())};
        // Each row satisfies Euler's V − E + F = 2: 8−12+6, 5−8+5 and 14−28+16.
        int[][] contagens = {{8, 12, 6}, {5, 8, 5}, {14, 28, 16}};
        // In the pyramid, vertex 0 sits in four faces, so it is the apex shared by all four sides.
        // A base vertex touches two sides and the base, which makes three.
        int[][] facesPorVertice = {{3, 3}, {4, 3}, {4, 4}};
        for (int i = 0; i < solidos.length; i++) {
            Poligono p = solidos[i];
            p.GeraPoligono();
            assertEquals(contagens[i][0], p.getListaPontos().size(), p.getNome());
            assertEquals(contagens[i][1], p.getListaArestas().size(), p.getNome());
            assertEquals(contagens[i][2], p.getListaFaces().size(), p.getNome());
            assertEquals(facesPorVertice[i][0], p.getListaPontos().get(0).getListaFaces().size(), p.getNome());
            assertEquals(facesPorVertice[i][1], p.getListaPontos().get(1).getListaFaces().size(), p.getNome());
            // Checks the back-references: a vertex's face list must name only faces that hold that
            // vertex.
            for (Ponto3D v : p.getListaPontos())
                for (Face f : v.getListaFaces())
                    assertTrue(f.tem(v), p.getNome());
        }
    }
}
