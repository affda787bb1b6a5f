/*
 * Drives the running program end to end. Each test starts it through FramePrincipal.main, finds
 * the visible frame and acts as a user would: it clicks buttons, sends mouse and key events to the
 * views and sets spinners. Every Swing action goes through naFila, so it runs and finishes on the
 * event thread before the test reads any state. Private fields of the frame and dialogs are
 * reached by reflection through campo. Painted output is checked by rendering a view into an image
 * and counting pixels. fecha disposes every window after each test, so the next start begins
 * fresh.
 */
package principal;

import static org.junit.jupiter.api.Assertions.*;

import ambiente.Controlador;
import configuracoes.JanelaParametros;
import configuracoes.Parametros;
import projecoes.Projecoes;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.IntPredicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import objetos.Poligono;
import objetos.Ponto3D;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import vistas.Janela;
import zbuffer.ZBuffer;

/**
 * The jobs of the main window, run through FramePrincipal as main starts it (under Xvfb).
 */
class FramePrincipalTest {

    /**
     * This is the click point used to create solids in every view. j2 checks that the new solid's
     * centre projects back onto it.
     */
    private static final Point P = new Point(120, 110);
    /**
     * This point lies a few pixels from P, where a selection click in the front view finds the
     * prism created at P.
     */
    private static final Point DENTRO = new Point(123, 106);
    /**
     * This is a point away from the solids created at P, so clicking there clears the selection.
     */
    private static final Point VAZIO = new Point(12, 260);

    private FramePrincipal frame;
    private Controlador control;

    /**
     * Lets lambdas throw checked exceptions, as the reflective and Swing calls here do.
     */
    interface Acao { void run() throws Exception; }

    /**
     * invokeAndWait blocks until the action has run on the event thread. Checked exceptions are
     * rewrapped as RuntimeException, and invokeAndWait then throws them to the test as an
     * InvocationTargetException.
     */
    static void naFila(Acao acao) throws Exception {
        EventQueue.invokeAndWait(() -> {
            try {
                acao.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Walks from the runtime class up through its superclasses, so fields declared in a parent
     * class are found too. The first class that declares the name wins, and setAccessible opens
     * private fields.
     */
    @SuppressWarnings("unchecked")
    static <T> T campo(Object o, String nome) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nome);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // procura na superclasse
            }
        }
        // Reached only when the walk passes Object and the superclass becomes null.
        throw new NoSuchFieldException(nome);
    }

    /**
     * Starts the program as main does. Without a window manager, Xvfb now and then leaves the
     * frame at its packed size while it is built; such a start is closed and made again.
     */
    @BeforeEach
    void abre() throws Exception {
        // Allows up to five starts. Each start is polled 20 times at 50 ms, one second in all,
        // with the event queue flushed between sleeps.
        for (int tentativa = 0; tentativa < 5; tentativa++) {
            FramePrincipal.main(new String[0]);
            // Lets queued event-thread work finish before the frames are searched.
            naFila(() -> {});
            // The last visible FramePrincipal is kept. Frames from failed starts have been
            // disposed, so they no longer count as visible.
            for (Frame f : Frame.getFrames())
                if (f instanceof FramePrincipal && f.isVisible())
                    frame = (FramePrincipal) f;
            control = frame.getControlador();
            for (int i = 0; i < 20 && !pronta(); i++) {
                Thread.sleep(50);
                naFila(() -> {});
            }
            if (pronta())
                return;
            // Disposes the start that did not become ready before trying again.
            fecha();
        }
        fail("a janela nao abriu em 800x600");
    }

    /**
     * Ready means four things: the frame is 800 wide, the right view has more than 200 pixels, the
     * parameters' xMax has caught up with that width, and sv is below su.
     */
    private boolean pronta() throws Exception {
        int largura = janela("janelaDireita").getWidth();
        Parametros param = control.getAmbiente().getParam();
        return frame.getWidth() == 800 && largura > 200 && param.getXMax() == largura && param.getSv() < param.getSu();
    }

    @AfterEach
    void fecha() throws Exception {
        naFila(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    /**
     * Buttons are private fields, so they are fetched by name and clicked on the event thread.
     */
    private void clica(String botao) throws Exception {
        naFila(() -> ((AbstractButton) campo(frame, botao)).doClick());
    }

    private Janela janela(String nome) throws Exception {
        return campo(frame, nome);
    }

    /**
     * Sent to the frame at the view's point, so Swing hands it to the view as it does a real one.
     */
    private void mouse(String nome, int id, Point p) throws Exception {
        // Converts from view to frame coordinates, so Swing routes the event to the component
        // under that point just as it does with a real one.
        Point q = SwingUtilities.convertPoint(janela(nome), p, frame);
        // Press and drag carry the left-button-down modifier. Release and click carry none, as
        // happens once the button is let go.
        int mascara = id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.BUTTON1_DOWN_MASK : 0;
        naFila(() -> frame.dispatchEvent(new MouseEvent(frame, id, 0, mascara, q.x, q.y, 1, false, MouseEvent.BUTTON1)));
    }

    private void clique(String nome, Point p) throws Exception {
        mouse(nome, MouseEvent.MOUSE_PRESSED, p);
        mouse(nome, MouseEvent.MOUSE_RELEASED, p);
        mouse(nome, MouseEvent.MOUSE_CLICKED, p);
    }

    /**
     * Picks the tool, clicks once in the view and returns whatever the controller then has
     * selected, which is the new solid when creation worked.
     */
    private Poligono cria(String botao, String nomeJanela, Point p) throws Exception {
        clica(botao);
        clique(nomeJanela, p);
        return control.getSelected();
    }

    private void arrasta(String nomeJanela, Point de, Point para) throws Exception {
        mouse(nomeJanela, MouseEvent.MOUSE_PRESSED, de);
        mouse(nomeJanela, MouseEvent.MOUSE_DRAGGED, para);
        mouse(nomeJanela, MouseEvent.MOUSE_RELEASED, para);
    }

    private void valor(String spinner, Object valor) throws Exception {
        naFila(() -> ((JSpinner) campo(frame, spinner)).setValue(valor));
    }

    /**
     * Paints the view synchronously into an offscreen image and counts the pixels that pass the
     * test. The alpha byte is masked off, so colours compare by RGB only.
     */
    private int pixels(String nomeJanela, IntPredicate rgb) throws Exception {
        Janela j = janela(nomeJanela);
        BufferedImage img = new BufferedImage(j.getWidth(), j.getHeight(), BufferedImage.TYPE_INT_RGB);
        naFila(() -> j.paint(img.createGraphics()));
        int n = 0;
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++)
                if (rgb.test(img.getRGB(x, y) & 0xFFFFFF))
                    n++;
        return n;
    }

    private int pixelsDaCor(String nomeJanela, Color cor) throws Exception {
        return pixels(nomeJanela, rgb -> rgb == (cor.getRGB() & 0xFFFFFF));
    }

    /**
     * Counts the pixels that differ from the view's background, which is anything drawn.
     */
    private int pixelsPintados(String nomeJanela) throws Exception {
        int fundo = janela(nomeJanela).getBackground().getRGB() & 0xFFFFFF;
        return pixels(nomeJanela, rgb -> rgb != fundo);
    }

    /**
     * Checks the layout after a fresh start: the title, four views each with an icon button, three
     * tabs, three menus, and an icon on every tool button.
     */
    @Test
    void j1IniciaAJanelaComAsQuatroVistas() throws Exception {
        assertEquals("Modelador 3DCG", frame.getTitle());
        assertNotNull(control);
        for (String j : new String[] {"janelaFrente", "janelaDireita", "janelaTopo", "janelaPerspectiva"}) {
            assertTrue(janela(j).isShowing(), j);
            assertNotNull(((AbstractButton) campo(janela(j), "jButton1")).getIcon(), j);
        }
        JTabbedPane abas = campo(frame, "jTabbedPane1");
        assertEquals(List.of("Ferramentas", "Objetos", "Ambiente"),
                List.of(abas.getTitleAt(0), abas.getTitleAt(1), abas.getTitleAt(2)));
        JMenuBar menus = frame.getJMenuBar();
        assertEquals(List.of("Arquivo", "Editar", "Visualização"),
                List.of(menus.getMenu(0).getText(), menus.getMenu(1).getText(), menus.getMenu(2).getText()));
        for (String b : new String[] {"jButtonSelecionar", "jButtonTransladar", "jButtonRedimensionar",
                "jButtonRotacionar", "jButtonPrisma", "jButtonPiramide", "jButtonCone", "jButtonCilindro", "jButtonEsfera"})
            assertNotNull(((AbstractButton) campo(frame, b)).getIcon(), b);
    }

    /**
     * Each case creates one solid type in one view. Its centre, projected anew, must land on P in
     * that view's screen coordinates, within 1e-6.
     */
    @Test
    void j2CriaOSolidoNoPontoClicadoEmCadaVista() throws Exception {
        String[][] casos = {{"jButtonPrisma", "janelaFrente", "Prisma"}, {"jButtonPiramide", "janelaDireita", "Piramide"},
                {"jButtonCone", "janelaTopo", "Cone"}, {"jButtonCilindro", "janelaPerspectiva", "Cilindro"},
                {"jButtonEsfera", "janelaFrente", "Esfera"}};
        for (String[] caso : casos) {
            Poligono p = cria(caso[0], caso[1], P);
            assertNotNull(p, caso[0]);
            assertTrue(p.getNome().matches(caso[2] + " \\d+"), p.getNome());
            assertTrue(control.getAmbiente().getListaPoligonos().contains(p));
            assertEquals(p.getNome(), ((JComboBox<?>) campo(frame, "jComboBoxSelecaoObjetos")).getSelectedItem());

            // A copy of the centre is projected, so the solid's own points are left alone.
            Ponto3D centro = new Ponto3D(p.getCentro().x, p.getCentro().y, p.getCentro().z);
            Projecoes projecoes = new Projecoes(control.getAmbiente().getParam());
            projecoes.Perspectiva(List.of(centro));
            projecoes.OrtogonalFrente(List.of(centro));
            projecoes.OrtogonalDireita(List.of(centro));
            projecoes.OrtogonalTopo(List.of(centro));
            // Picks the coordinate pair written by the projection that belongs to the clicked
            // view.
            double[] tela = caso[1].equals("janelaFrente") ? new double[] {centro.fx, centro.fy}
                    : caso[1].equals("janelaDireita") ? new double[] {centro.dx, centro.dy}
                    : caso[1].equals("janelaTopo") ? new double[] {centro.tx, centro.ty} : new double[] {centro.px, centro.py};
            assertEquals(P.x, tela[0], 1e-6, caso[0]);
            assertEquals(P.y, tela[1], 1e-6, caso[0]);
        }
        // Once the solids exist, every view must show some pixels in the default colour.
        for (String j : new String[] {"janelaFrente", "janelaDireita", "janelaTopo", "janelaPerspectiva"})
            assertTrue(pixelsDaCor(j, Poligono.corDefault) > 0, j);

        // The number after a name grows by one for each solid of that type, so the sphere after
        // "Esfera n" is "Esfera n+1".
        int n = Integer.parseInt(control.getSelected().getNome().split(" ")[1]);
        assertEquals("Esfera " + (n + 1), cria("jButtonEsfera", "janelaTopo", P).getNome());
    }

    /**
     * Tests selection. The select tool starts with nothing chosen. A click at DENTRO chooses the
     * prism and shows its properties, with a radius of 30 in the spinner. A click at VAZIO clears
     * both. Choosing the prism's name in the list selects it again.
     */
    @Test
    void j3SelecionaPorCliqueEPorNome() throws Exception {
        Poligono prisma = cria("jButtonPrisma", "janelaFrente", P);
        JComponent propriedades = campo(frame, "jScrollPanePropriedades");

        clica("jButtonSelecionar");
        assertFalse(control.hasSelected());
        clique("janelaFrente", DENTRO);
        assertSame(prisma, control.getSelected());
        assertTrue(propriedades.isVisible());
        assertEquals(30.0, ((JSpinner) campo(frame, "jSpinnerRaio")).getValue());

        clique("janelaFrente", VAZIO);
        assertFalse(control.hasSelected());
        assertFalse(propriedades.isVisible());

        JComboBox<?> lista = campo(frame, "jComboBoxSelecaoObjetos");
        naFila(() -> lista.setSelectedItem(prisma.getNome()));
        assertSame(prisma, control.getSelected());
    }

    /**
     * Drives one prism with the three drag tools in the front view and watches its vertex 0.
     */
    @Test
    void j4MoveGiraERedimensionaArrastando() throws Exception {
        Poligono prisma = cria("jButtonPrisma", "janelaFrente", P);
        Ponto3D v = prisma.getListaPontos().get(0);

        clica("jButtonTransladar");
        double fx = v.fx, fy = v.fy, tx = v.tx, px = v.px;
        arrasta("janelaFrente", P, new Point(P.x + 20, P.y + 10));
        // Moving shifts the front projection by exactly the mouse offset, 20 right and 10 down.
        // The top and perspective projections change too, since the world point moved.
        assertEquals(fx + 20, v.fx, 1e-6);
        assertEquals(fy + 10, v.fy, 1e-6);
        assertNotEquals(tx, v.tx);
        assertNotEquals(px, v.px);

        clica("jButtonRotacionar");
        Ponto3D c = prisma.getCentro();
        // A 5-pixel drag to the right is expected to turn the solid about the vertical axis
        // through its centre by t = −2π/60, which is −6°. That maps the offset (ox, oz) to (ox·cos
        // t + oz·sin t, oz·cos t − ox·sin t).
        double ox = v.x - c.x, oz = v.z - c.z, t = -2 * Math.PI / 60;
        arrasta("janelaFrente", P, new Point(P.x + 5, P.y));
        assertEquals(ox * Math.cos(t) + oz * Math.sin(t), v.x - c.x, 1e-9);
        assertEquals(oz * Math.cos(t) - ox * Math.sin(t), v.z - c.z, 1e-9);

        clica("jButtonRedimensionar");
        // Offsets are read again after the rotation. A 5-pixel drag with the resize tool then
        // scales the x offset by 1.1 and leaves y unchanged.
        ox = v.x - c.x;
        double oy = v.y - c.y;
        arrasta("janelaFrente", P, new Point(P.x + 5, P.y));
        assertEquals(ox * 1.1, v.x - c.x, 1e-9);
        assertEquals(oy, v.y - c.y, 1e-9);
    }

    @Test
    void j5DeleteTiraOSolidoDaCenaEDaLista() throws Exception {
        Poligono prisma = cria("jButtonPrisma", "janelaFrente", P);
        Janela j = janela("janelaFrente");
        // The key event goes straight to the view as a Delete press there. The solid must leave
        // the scene, the selection and the combo box model, where getIndexOf returns −1.
        naFila(() -> j.dispatchEvent(new KeyEvent(j, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED)));
        assertFalse(control.getAmbiente().getListaPoligonos().contains(prisma));
        assertFalse(control.hasSelected());
        assertEquals(-1, ((javax.swing.DefaultComboBoxModel<?>) ((JComboBox<?>) campo(frame, "jComboBoxSelecaoObjetos")).getModel())
                .getIndexOf(prisma.getNome()));
    }

    /**
     * Checks that the property spinners act on the selected sphere.
     */
    @Test
    void j6PropriedadesChegamAoSolido() throws Exception {
        Poligono esfera = cria("jButtonEsfera", "janelaFrente", P);
        valor("jSpinnerRaio", 45.0);
        Ponto3D c = esfera.getCentro();
        // A radius of 45 must put every vertex at distance 45 from the centre.
        for (Ponto3D v : esfera.getListaPontos())
            assertEquals(45.0, Math.sqrt((v.x - c.x) * (v.x - c.x) + (v.y - c.y) * (v.y - c.y) + (v.z - c.z) * (v.z - c.z)), 1e-9);
        valor("jSpinnerNroSegmentos", 6);
        // Six segments must give 2 + 5·6 = 32 points. An fx that is not NaN shows the rebuilt
        // points were projected.
        assertEquals(2 + 5 * 6, esfera.getListaPontos().size());
        assertFalse(Double.isNaN(esfera.getListaPontos().get(3).fx));
        valor("jSpinnerKdG", 0.3);
        valor("jSpinnerN", 5.0);
        assertEquals(0.3, esfera.getKdG());
        assertEquals(5.0, esfera.getN());
        // setColor goes through the controller and reaches the selected solid.
        naFila(() -> control.setColor(Color.RED));
        assertEquals(Color.RED, esfera.getCor());

        // With the cone tool chosen, the segment-count spinner is disabled.
        clica("jButtonCone");
        assertFalse(((JSpinner) campo(frame, "jSpinnerNroSegmentos")).isEnabled());
    }

    /**
     * The three spinners named start at 0.5. With the light at z 200 and Gouraud shading, vertex 0
     * must get more than 0.5 of red, which the message attributes to diffuse light.
     */
    @Test
    void j7LuzesMudamOSombreamento() throws Exception {
        for (String s : new String[] {"jSpinnerIrLuzAmbiente", "jSpinnerIbLuzAmbiente", "jSpinnerIgFonteDeLuz"})
            assertEquals(0.5, ((JSpinner) campo(frame, s)).getValue(), s);
        Poligono prisma = cria("jButtonPrisma", "janelaFrente", P);
        valor("jSpinnerZFonteDeLuz", 200.0);
        clica("jRadioButtonMenuItemGouraud");

        Ponto3D v = prisma.getListaPontos().get(0);
        double antes = v.Ir;
        assertTrue(antes > 0.5, "o vertice recebe luz difusa");
        // Raising the light's red intensity to 1.0 must raise the vertex's red intensity.
        valor("jSpinnerIrFonteDeLuz", 1.0);
        assertTrue(v.Ir > antes);

        double comAmbiente = v.Ir;
        // Setting the red ambient level to 0 turns the background's red to 0. It also lowers the
        // vertex's red by exactly 0.5, the ambient share it had.
        valor("jSpinnerIrLuzAmbiente", 0.0);
        assertEquals(0, control.getBackgroundColor().getRed());
        assertEquals(comAmbiente - 0.5, v.Ir, 1e-9);
    }

    /**
     * Checks the display modes, judged by pixel counts in the perspective and front views.
     */
    @Test
    void j8ModosDeVisualizacao() throws Exception {
        cria("jButtonPrisma", "janelaFrente", P);
        int arestas = pixelsDaCor("janelaPerspectiva", Poligono.corDefault);
        int frente = pixelsPintados("janelaFrente");

        // Hiding back faces must leave some default-colour edge pixels, but fewer than plain
        // wireframe.
        clica("jRadioButtonMenuItemWireFrameOcultacaoFaces");
        int visiveis = pixelsDaCor("janelaPerspectiva", Poligono.corDefault);
        assertTrue(visiveis > 0 && visiveis < arestas, visiveis + " de " + arestas);

        // Constant-shaded faces must paint more than three times the pixels that the wireframe
        // front view had.
        clica("jRadioButtonMenuItemWireFrameSombreamentoConstante");
        assertEquals(FramePrincipal.WIREFRAME_SOMBREAMENTO_CONSTANTE, frame.getVisualizacao());
        assertTrue(pixelsPintados("janelaFrente") > 3 * frente);

        // Gouraud acts on the perspective view only. Clicking it again returns that view to the
        // mode chosen before, wireframe with constant shading.
        clica("jRadioButtonMenuItemGouraud");
        assertEquals(FramePrincipal.GOURAUD, frame.getVisualizacaoPerspectiva());
        assertTrue(pixelsPintados("janelaPerspectiva") > 3 * arestas);
        clica("jRadioButtonMenuItemGouraud");
        assertEquals(FramePrincipal.WIREFRAME_SOMBREAMENTO_CONSTANTE, frame.getVisualizacaoPerspectiva());

        // Phong behaves as the test expects here: choosing plain wireframe while Phong is on
        // leaves the perspective view at PHONG, and a second Phong click drops it to WIREFRAME.
        clica("jRadioButtonMenuItemPhong");
        assertEquals(FramePrincipal.PHONG, frame.getVisualizacaoPerspectiva());
        clica("jRadioButtonMenuItemWireFrame");
        assertEquals(FramePrincipal.PHONG, frame.getVisualizacaoPerspectiva());
        clica("jRadioButtonMenuItemPhong");
        assertEquals(FramePrincipal.WIREFRAME, frame.getVisualizacaoPerspectiva());
    }

    /**
     * Opens the Z-buffer window from the menu and finds it among the visible windows.
     */
    @Test
    void j9ZBufferAbreAImagemSobreACorDaLuzAmbiente() throws Exception {
        cria("jButtonPrisma", "janelaFrente", P);
        clica("jMenuItemZBufferGouraud");
        ZBuffer zbuffer = null;
        for (Window w : Window.getWindows())
            if (w instanceof ZBuffer && w.isVisible())
                zbuffer = (ZBuffer) w;
        assertNotNull(zbuffer);
        assertEquals("Z-Buffer - Gouraud", zbuffer.getTitle());
        // The test expects the panel to be grey at 127 per channel. That is the default ambient
        // level 0.5 times 255, or 127.5, cut to an integer.
        assertEquals(new Color(127, 127, 127), ((JComponent) campo(zbuffer, "jPanelZBuffer")).getBackground());
        Color[][] cores = campo(zbuffer, "color");
        // Counts the non-null cells of the colour grid. More than 100 shows that the prism was
        // rasterised.
        int preenchidas = 0;
        for (Color[] coluna : cores)
            for (Color cor : coluna)
                if (cor != null)
                    preenchidas++;
        assertTrue(preenchidas > 100);
    }

    /**
     * Changes made in the options dialog's spinners must reach the shared Parametros and reproject
     * the solid at once.
     */
    @Test
    void j10OpcoesReprojetamAsVistas() throws Exception {
        Poligono prisma = cria("jButtonPrisma", "janelaFrente", P);
        Parametros param = control.getAmbiente().getParam();
        Ponto3D v = prisma.getListaPontos().get(0);
        double px = v.px;
        // After construction the dialog is found among the visible windows.
        naFila(() -> new JanelaParametros(frame, false, param));
        JanelaParametros opcoes = null;
        for (Window w : Window.getWindows())
            if (w instanceof JanelaParametros && w.isVisible())
                opcoes = (JanelaParametros) w;
        JSpinner vrpx = campo(opcoes, "campoVRPx"), far = campo(opcoes, "campoFar");

        naFila(() -> vrpx.setValue(40));
        assertEquals(40, param.getVRPx());
        assertNotEquals(px, v.px);

        double pz = v.pz;
        naFila(() -> far.setValue(200));
        assertEquals(200, param.getFar());
        // Setting far to 200 also updates the derived values: dz becomes 200 − near and zMin
        // becomes near / 200.
        assertEquals(200 - param.getNear(), param.getDz());
        assertEquals(param.getNear() / 200.0, param.getZMin(), 1e-12);
        assertNotEquals(pz, v.pz);
    }

    /**
     * Tests a save, clear and reopen round trip. A material value, a light level and a camera
     * value must survive it. The name counter must also resume, so the next prism is "Prisma n+1".
     */
    @Test
    void j11SalvaEAbreACena(@TempDir File pasta) throws Exception {
        Poligono prisma = cria("jButtonPrisma", "janelaFrente", P);
        valor("jSpinnerKaR", 0.2);
        cria("jButtonEsfera", "janelaTopo", P);
        valor("jSpinnerIbFonteDeLuz", 0.9);
        control.getAmbiente().getParam().setVRPy(15);
        String nome = prisma.getNome();
        int n = Integer.parseInt(nome.split(" ")[1]);

        String arquivo = new File(pasta, "cena.cg").getAbsolutePath();
        control.setNomeArquivo(arquivo);
        naFila(control::Save);
        // "Novo" empties the scene, resets the light's blue to 0.5 and forgets the file name, so
        // the name is set again before opening.
        clica("jMenuItemNovo");
        assertTrue(control.getAmbiente().getListaPoligonos().isEmpty());
        assertEquals(0.5, control.getAmbiente().fonteLuz.getIb());
        assertNull(control.getNomeArquivo());

        control.setNomeArquivo(arquivo);
        naFila(control::Open);
        assertEquals(2, control.getAmbiente().getListaPoligonos().size());
        control.selecionarPoligonoPorNome(nome);
        assertEquals(0.2, control.getSelected().getKaR());
        assertEquals(0.9, control.getAmbiente().fonteLuz.getIb());
        assertEquals(15, control.getAmbiente().getParam().getVRPy());
        assertEquals("Prisma " + (n + 1), cria("jButtonPrisma", "janelaFrente", P).getNome());
    }

    /**
     * The frame does nothing on close by itself. The changed flag is set by creating a solid and
     * cleared by saving.
     */
    @Test
    void j12SairPedeParaSalvarSoComAlteracoes(@TempDir File pasta) throws Exception {
        assertEquals(WindowConstants.DO_NOTHING_ON_CLOSE, frame.getDefaultCloseOperation());
        assertFalse(control.isAlterado());
        cria("jButtonPrisma", "janelaFrente", P);
        assertTrue(control.isAlterado());
        control.setNomeArquivo(new File(pasta, "cena.cg").getAbsolutePath());
        naFila(control::Save);
        assertFalse(control.isAlterado());
    }

    /**
     * The expand button on a view hides the other three views, and xMax follows the expanded
     * view's width. A second click restores the layout and the earlier width.
     */
    @Test
    void j13ExpandeUmaVistaEAcompanhaOTamanho() throws Exception {
        cria("jButtonPrisma", "janelaFrente", P);
        Parametros param = control.getAmbiente().getParam();
        int largura = param.getXMax();
        AbstractButton expandir = campo(janela("janelaFrente"), "jButton1");

        naFila(expandir::doClick);
        assertFalse(janela("janelaDireita").isVisible() || janela("janelaTopo").isVisible() || janela("janelaPerspectiva").isVisible());
        assertEquals(janela("janelaFrente").getWidth(), param.getXMax());
        assertTrue(param.getXMax() > largura);

        naFila(expandir::doClick);
        assertTrue(janela("janelaDireita").isVisible() && janela("janelaTopo").isVisible() && janela("janelaPerspectiva").isVisible());
        assertEquals(largura, param.getXMax());

        // Polls up to 50 times at 100 ms, five seconds in all, flushing the queue until xMax
        // leaves its old value. xMax must then equal the right view's width.
        naFila(() -> frame.setSize(1000, 640));
        for (int i = 0; i < 50 && param.getXMax() == largura; i++) {
            Thread.sleep(100);
            naFila(() -> {});
        }
        assertEquals(janela("janelaDireita").getWidth(), param.getXMax());
        assertTrue(param.getXMax() > largura);
    }

    /**
     * With points shown, every view has orange vertex marks. The option is switched on first if
     * needed, then switched off, which must leave no orange in the front view.
     */
    @Test
    void j14MostrarPontosMarcaOsVerticesDeLaranja() throws Exception {
        cria("jButtonPrisma", "janelaFrente", P);
        AbstractButton mostrar = campo(frame, "jCheckBoxMostrarPontos");
        if (!mostrar.isSelected())
            clica("jCheckBoxMostrarPontos");
        for (String j : new String[] {"janelaFrente", "janelaDireita", "janelaTopo", "janelaPerspectiva"})
            assertTrue(pixelsDaCor(j, Color.ORANGE) > 0, j);
        clica("jCheckBoxMostrarPontos");
        assertEquals(0, pixelsDaCor("janelaFrente", Color.ORANGE));
    }
}
