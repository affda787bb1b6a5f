/*
 * Sends one world point through each of the four projections and back through its inverse, for two
 * parameter sets. The original coordinates must come back within 1e-9.
 */
package projecoes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import configuracoes.Parametros;

import java.util.List;

import objetos.Ponto3D;

import org.junit.jupiter.api.Test;

class ProjecoesTest {

    /**
     * A click lands where the solid is placed only if each inverse gives back the world point.
     */
    @Test
    void cadaInversaDevolveOPontoQueSuaProjecaoLevou() {
        // Using two different parameter sets means a match does not rest on a single camera setup.
        Parametros[] cameras = {
            new Parametros(0, 0, 100, 0, 0, 0, 0, 1, 0, 70, 130, 296, 285, 0, 0, 100, 96, 100),
            new Parametros(30, 40, 120, 5, -5, 0, 0, 1, 0, 60, 200, 400, 300, 10, -5, 80, 60, 90)};
        for (Parametros param : cameras) {
            Projecoes projecoes = new Projecoes(param);
            Ponto3D p = new Ponto3D(12.5, -7.25, 30.0);
            List<Ponto3D> lista = List.of(p);
            projecoes.Perspectiva(lista);
            projecoes.OrtogonalFrente(lista);
            projecoes.OrtogonalDireita(lista);
            projecoes.OrtogonalTopo(lista);
            // Each inverse reads the screen coordinates that its own projection wrote into p, so
            // all four projections run before any inverse.
            Ponto3D[] voltas = {projecoes.PerspectivaInversa(p), projecoes.OrtogonalInversaFrente(p),
                    projecoes.OrtogonalInversaDireita(p), projecoes.OrtogonalInversaTopo(p)};
            for (int i = 0; i < voltas.length; i++) {
                assertEquals(12.5, voltas[i].x, 1e-9, "inversa " + i);
                assertEquals(-7.25, voltas[i].y, 1e-9, "inversa " + i);
                assertEquals(30.0, voltas[i].z, 1e-9, "inversa " + i);
            }
        }
    }
}
