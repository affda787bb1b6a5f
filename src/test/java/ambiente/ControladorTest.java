/*
 * Drives Controlador only through its public calls and checks three behaviours. Clicks in the top
 * window select something and then clear the selection. Resizing keeps the su to sv ratio of the
 * window bounds. Open refuses files that hold no scene and leaves the current scene untouched.
 */
package ambiente;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import configuracoes.Parametros;

import java.awt.Point;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ControladorTest {

    @Test
    void cliqueNoVazioLimpaASelecao() {
        Controlador control = new Controlador(296, 285);
        control.setOpcaoPrisma();
        // With the prism option set, a click inside the top window is expected to leave something
        // selected. The click at (10, 270) is expected to hit nothing and clear it.
        control.mouseClickedJanelaTopo(new Point(150, 140));
        assertTrue(control.hasSelected());
        control.mouseClickedJanelaTopo(new Point(10, 270));
        assertFalse(control.hasSelected());
    }

    @Test
    void resizeMantemAProporcaoSuSv() {
        Controlador control = new Controlador(296, 285);
        Parametros param = control.getAmbiente().getParam();
        param.setSu(200);
        param.setSv(100);
        // The new size is not copied as is. With su:sv at 2:1, 800 by 600 is limited by the width
        // and gives 800 by 400. Then 300 by 500 is limited by the height and gives 1000 by 500.
        control.resizeJanelas(800, 600);
        assertEquals(800, param.getXMax());
        assertEquals(400, param.getYMax());
        control.resizeJanelas(300, 500);
        assertEquals(1000, param.getXMax());
        assertEquals(500, param.getYMax());
    }

    @Test
    void openRecusaOQueNaoEhCenaEMantemACena(@TempDir File pasta) throws Exception {
        Controlador control = new Controlador(296, 285);
        control.setOpcaoEsfera();
        // One sphere placed here gives the scene that each refused Open must preserve.
        control.mouseClickedJanelaFrente(new Point(100, 100));
        Ambiente cena = control.getAmbiente();

        // The three files are a serialized Swing label, a serialized empty list and plain text, so
        // none is a scene.
        File estranho = new File(pasta, "estranho.cg");
        try (ObjectOutputStream saida = new ObjectOutputStream(new FileOutputStream(estranho))) {
            saida.writeObject(new javax.swing.JLabel("x"));
        }
        File lista = new File(pasta, "lista.cg");
        try (ObjectOutputStream saida = new ObjectOutputStream(new FileOutputStream(lista))) {
            saida.writeObject(new java.util.ArrayList<String>());
        }
        File texto = new File(pasta, "texto.cg");
        Files.writeString(texto.toPath(), "nao sou uma cena");

        for (File arquivo : new File[] {estranho, lista, texto}) {
            control.setNomeArquivo(arquivo.getAbsolutePath());
            // Each file must return false and keep the same Ambiente instance, its one polygon and
            // the selection.
            assertFalse(control.Open(), arquivo.getName());
            assertSame(cena, control.getAmbiente(), arquivo.getName());
            assertEquals(1, cena.getListaPoligonos().size());
            assertTrue(control.hasSelected());
        }
    }
}
