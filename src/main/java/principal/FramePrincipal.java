/*
 * Builds the main window of a 3D modelling editor: four view panels in a two-by-two grid, a side
 * panel with Ferramentas, Objetos and Ambiente tabs, a properties panel, and Arquivo, Editar and
 * Visualização menus. Each user action becomes a call on one Controlador, and the frame then
 * refreshes its own widgets from that controller and repaints all four views. The view panels are
 * built with a reference to this frame, and the public mouse*Janela, expandir and retrair methods
 * take a Janela as their entry points. The flag stateChanged must be false while controller values
 * are copied into the property spinners, so that their listeners do not write those values back.
 * Key events from the whole application pass through a toolkit-wide listener that forwards key
 * presses to the controller.
 */
package principal;

import ambiente.Controlador;

import configuracoes.JanelaParametros;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import objetos.Cilindro;
import objetos.Cone;
import objetos.Poligono;

import vistas.Janela;
import vistas.JanelaDireita;
import vistas.JanelaFrente;
import vistas.JanelaPerspectiva;
import vistas.JanelaTopo;

/**
 * Scene state lives in control. The frame itself keeps only two display-mode ints, the last chosen
 * file and the stateChanged guard. Every widget field is created in initComponents, so that method
 * must run before any other code touches a widget.
 */
public class FramePrincipal extends JFrame{
    /**
     * Created once in the constructor from the perspective panel's size and never reassigned. The
     * menus, buttons, spinners, mouse handlers and the key listener all read and change the scene
     * through it, and views can reach it through getControlador.
     */
    private Controlador control;
    /**
     * Last path chosen in Abrir or Salvar como, after the '.cg' name rule. It only sets the
     * starting directory of the next file chooser. The scene is read and written through the
     * controller's own file name, not through this field.
     */
    private java.io.File file;
    //define tipos de visualizações
    public static final int WIREFRAME = 1;
    /**
     * The three wireframe modes, 1 to 3, come from the radio items in buttonGroup2. Each is
     * written into visualizacao, and also into visualizacao_perspectiva unless that field holds a
     * shading mode.
     */
    public static final int WIREFRAME_OCULTACAO_FACES = 2;
    public static final int WIREFRAME_SOMBREAMENTO_CONSTANTE = 3;
    /**
     * GOURAUD (4) and PHONG (5) are stored only in visualizacao_perspectiva. visualizacao keeps a
     * wireframe value, so the perspective view has a mode to fall back to when shading is switched
     * off.
     */
    public static final int GOURAUD = 4;
    public static final int PHONG = 5;
    //Armazena a visualização
    private int visualizacao = WIREFRAME;
    /**
     * Mode used for the perspective panel. While it holds GOURAUD or PHONG, choosing a wireframe
     * item changes only visualizacao. That saved wireframe mode comes back when the active shading
     * item is clicked again.
     */
    private int visualizacao_perspectiva = WIREFRAME;
    //quando falso, as alterações dos spinners não são repassadas aos objetos
    private boolean stateChanged;

    /**
     * Setup order matters here. First the widgets are built, then the global key hook is added and
     * the frame is sized and laid out. Only then is the controller created from the laid-out
     * perspective size, after which the Ambiente tab is filled from the controller.
     */
    public FramePrincipal(){
        // Must come first, because it creates the four views with this frame, every widget used
        // below and all their listeners.
        initComponents();
        
        Toolkit t = Toolkit.getDefaultToolkit();
        // The hook is registered on the toolkit, not on a component, so it sees key events from
        // every window and widget of the application, including menu accelerators.
        t.addAWTEventListener(new ControladorEventoTeclado(), AWTEvent.KEY_EVENT_MASK);

        setSize(800,600);
        setLocationRelativeTo(null);
        
        // Replaces the green given to the colour swatch in initComponents with the polygon default
        // colour, so the swatch matches what new objects get.
        jPanelCorObjeto.setBackground(Poligono.corDefault);
        // Lays the frame out at 800×600 so janelaPerspectiva has its real size before the
        // controller is built from it. pack() in initComponents gave the frame a different size,
        // which setSize has just replaced.
        validate();
        
        // The controller's drawing size comes from the perspective panel only, because all four
        // views share one 2x2 grid with equal weights.
        control = new Controlador(janelaPerspectiva.getSize().width, janelaPerspectiva.getSize().height);
        // Only used as the first starting directory of the file choosers; later Open and Save As
        // replace it with the chosen path.
        file = new File("");

        // stateChanged starts false as a field default and is turned on here. After this, only
        // atualizaCampos lowers it, and it raises it again before returning.
        stateChanged = true;

        // spinnersAmbiente does not consult stateChanged. Any setValue that changes a spinner
        // therefore runs that spinner's listener, which writes the same value back into the
        // controller, calls atualizaGouraud and repaints. A value equal to the spinner's current
        // one fires nothing.
        jSpinnerIrLuzAmbiente.setValue(control.getAmbiente().luzAmbiente.getIr());
        jSpinnerIgLuzAmbiente.setValue(control.getAmbiente().luzAmbiente.getIg());
        jSpinnerIbLuzAmbiente.setValue(control.getAmbiente().luzAmbiente.getIb());
        jSpinnerIrFonteDeLuz.setValue(control.getAmbiente().fonteLuz.getIr());
        jSpinnerIgFonteDeLuz.setValue(control.getAmbiente().fonteLuz.getIg());
        jSpinnerIbFonteDeLuz.setValue(control.getAmbiente().fonteLuz.getIb());
        jSpinnerXFonteDeLuz.setValue(control.getAmbiente().fonteLuz.local.x);
        jSpinnerYFonteDeLuz.setValue(control.getAmbiente().fonteLuz.local.y);
        jSpinnerZFonteDeLuz.setValue(control.getAmbiente().fonteLuz.local.z);
        
    }

    //Atualiza_Ambiente
    private void ArrumaAbaAmbiente(){
        // Same copy as in the constructor, run after Abrir and Novo replace the scene. Each
        // changed spinner echoes its value back through spinnersAmbiente, so the controller ends
        // with exactly the values it just gave.
        jSpinnerIrLuzAmbiente.setValue(control.getAmbiente().luzAmbiente.getIr());
        jSpinnerIgLuzAmbiente.setValue(control.getAmbiente().luzAmbiente.getIg());
        jSpinnerIbLuzAmbiente.setValue(control.getAmbiente().luzAmbiente.getIb());
        jSpinnerIrFonteDeLuz.setValue(control.getAmbiente().fonteLuz.getIr());
        jSpinnerIgFonteDeLuz.setValue(control.getAmbiente().fonteLuz.getIg());
        jSpinnerIbFonteDeLuz.setValue(control.getAmbiente().fonteLuz.getIb());
        jSpinnerXFonteDeLuz.setValue(control.getAmbiente().fonteLuz.local.x);
        jSpinnerYFonteDeLuz.setValue(control.getAmbiente().fonteLuz.local.y);
        jSpinnerZFonteDeLuz.setValue(control.getAmbiente().fonteLuz.local.z);
    }

    //botoes
    private void botaoCorObjeto(){
        // A null owner lets the dialog place itself freely. The dialog starts on the controller's
        // current colour. Cancel or close returns null, which leaves both the colour and the
        // swatch untouched.
        Color c = JColorChooser.showDialog(null, "Cor do Poligono", control.getColor());
        if(c != null){
            // The controller gets the colour first and the swatch then mirrors it. The swatch is
            // only a display and is read by nothing.
            control.setColor(c);
            jPanelCorObjeto.setBackground(c);
            AtualizarJanelas();
        }
    }

    private void botaoSelecionar(){
        // Switches the controller to selection mode and hides the properties panel. The panel
        // comes back only through AtivaDesativaJScrollPanePropriedadesComboBox or an object
        // button.
        control.setOpcaoSelecionar();

        jScrollPanePropriedades.setVisible(false);

        AtualizarJanelas();
    }

    private void checkboxMostrarPontos(){
        // Only repaints. The checkbox keeps its own state, which anyone can read at paint time
        // through getShowPoints.
        AtualizarJanelas();
    }

    private void formResize(){

        // Recomputes the controller's drawing size from whichever view is showing. It runs on
        // every frame resize, and also after Abrir and Novo.
        Janela janela = null;

        // When all four views are visible, janelaDireita wins the check. Because the grid gives
        // the four panels equal weights, its size stands for all of them. When expandir has hidden
        // three views, the one left visible is picked.
        if(janelaDireita.isVisible())
            janela = (Janela)janelaDireita;
        else if(janelaFrente.isVisible())
            janela = (Janela)janelaFrente;
        else if(janelaTopo.isVisible())
            janela = (Janela)janelaTopo;
        else
            janela = (Janela)janelaPerspectiva;

        // Lays the grid out again before any size is read, so the controller gets the size after
        // the resize, not the one before it.
        jPanelJanelas.validate();

        // Like the constructor, this passes one width and height for all views. The controller is
        // given no per-view sizes.
        control.resizeJanelas(janela.getSize().width, janela.getSize().height);

        AtualizarJanelas();

        System.gc();
    }

    private void menuGouraud(){
        // Works as a toggle. Example: visualizacao and visualizacao_perspectiva are both 2. A
        // first click sets visualizacao_perspectiva to 4. Picking WireFrame then sets only
        // visualizacao to 1. A second click on Gouraud sets visualizacao_perspectiva back to 1.
        if(visualizacao_perspectiva == GOURAUD){
            visualizacao_perspectiva = visualizacao;

            // ButtonGroup does not let a user deselect a radio item by clicking it again. Clearing
            // the group is what leaves both Gouraud and Phong unticked when shading is switched
            // off.
            buttonGroup1.clearSelection();

            // unsetSombreamento is called only on this toggle-off path, and setSombreamento only
            // when switching Gouraud on.
            control.unsetSombreamento();
        }
        else{
            // Switching on from PHONG also goes through this branch, so Phong is replaced directly
            // by Gouraud.
            visualizacao_perspectiva = GOURAUD;

            control.setSombreamento();
        }

        AtualizarJanelas();
    }

    private void menuPhong(){
        // Same toggle as menuGouraud, but it makes no call to the controller. Going from GOURAUD
        // straight to PHONG replaces the mode without calling unsetSombreamento.
        if(visualizacao_perspectiva == PHONG){
            visualizacao_perspectiva = visualizacao;

            buttonGroup1.clearSelection();
        }
        else
            visualizacao_perspectiva = PHONG;

        AtualizarJanelas();
    }

    private void menuSair(){
        // The prompt appears only when the controller reports changes. An unchanged scene reaches
        // System.exit at once.
        if(control.isAlterado()){
            int opcao = JOptionPane.showConfirmDialog(this,"O ambiente foi alterado, deseja salvar?","CG3DStudio",JOptionPane.YES_NO_CANCEL_OPTION);
            // CANCEL_OPTION aborts. Choosing No, or closing the dialog, which returns
            // CLOSED_OPTION, goes on without saving.
            if(opcao == JOptionPane.CANCEL_OPTION)
                return;
            else if(opcao == JOptionPane.YES_OPTION){
                // If there is no file name yet, menuSalvar opens Save As. When nothing was saved,
                // the window stays open.
                menuSalvar();
                if(control.isAlterado())
                    return;
            }
        }
        
        // The frame uses DO_NOTHING_ON_CLOSE, so the window's close button, like the Sair item,
        // ends the program only when this line is reached.
        System.exit(0);
    }

    private void menuAbrir(){
        // Same save prompt as menuSair and menuNovo. Cancel aborts, and a save that leaves the
        // scene marked as changed also aborts, before any file dialog is shown.
        if(control.isAlterado()){
            int opcao = JOptionPane.showConfirmDialog(this,"O ambiente foi alterado, deseja salvar?","CG3DStudio",JOptionPane.YES_NO_CANCEL_OPTION);
            if(opcao == JOptionPane.CANCEL_OPTION)
                return;
            else if(opcao == JOptionPane.YES_OPTION){
                 menuSalvar();
                 if(control.isAlterado())
                     return;
            }
        }

        // A new chooser is built on each call. It starts in the directory of the last chosen file,
        // and only plain files can be picked.
        final javax.swing.JFileChooser fileChooser = new javax.swing.JFileChooser();
        fileChooser.setFileSelectionMode(javax.swing.JFileChooser.FILES_ONLY);
        fileChooser.setDialogTitle("Abrir");
        fileChooser.setCurrentDirectory(file);
        // The filter accepts every file. Its only visible effect is the '.cg' entry in the
        // chooser's filter list, and any file can still be chosen.
        fileChooser.addChoosableFileFilter(new javax.swing.filechooser.FileFilter(){

            public boolean accept(File f) {
                return true;
            }

            public String getDescription() {
                return ".cg";
            }        });

        // Only Cancel returns here. The approve result goes on to read the selected file.
        if(fileChooser.showOpenDialog(this) == javax.swing.JFileChooser.CANCEL_OPTION)
            return;

        // Builds the file name by removing a ".cg" at the end of the chosen path and then
        // appending one ".cg". For example, "cena" becomes "cena.cg" and "cena.cg" stays "cena.cg".
        file = new File(fileChooser.getSelectedFile().getPath().replaceAll("\\.cg$", "").concat(".cg"));

        // Open takes no argument, so the controller's file name must be set before the call. If
        // the file is not read, the open scene keeps the name of its own file.
        String anterior = control.getNomeArquivo();
        control.setNomeArquivo(file.getAbsolutePath());

        // Open's result only decides whether the name is rolled back. The combo model, Ambiente
        // tab, properties panel and view size below are refreshed either way.
        if(!control.Open())
            control.setNomeArquivo(anterior);

        // Rebuilds the object list from the controller, because the loaded scene may hold
        // different objects. A new DefaultComboBoxModel starts on its first entry, and the next
        // calls then set the selection to match the controller.
        jComboBoxSelecaoObjetos.setModel(new javax.swing.DefaultComboBoxModel(control.getModelComboBox()));

        // Refreshes the Ambiente tab first, so its spinners show the loaded lights before the
        // properties panel is handled.
        ArrumaAbaAmbiente();
        AtivaDesativaJScrollPanePropriedadesComboBox();
        // Ends by giving the controller the current view size and repainting.
        formResize();
    }

    /**
     * Offers to save, then resets the scene. The Ambiente tab, the properties panel and the
     * controller size are refreshed afterwards, and the combo model is rebuilt empty.
     */
    private void menuNovo(){
         if(control.isAlterado()){
            int opcao = JOptionPane.showConfirmDialog(this,"O ambiente foi alterado, deseja salvar?","CG3DStudio",JOptionPane.YES_NO_CANCEL_OPTION);
            if(opcao == JOptionPane.CANCEL_OPTION)
                return;
            else if(opcao == JOptionPane.YES_OPTION){
                 menuSalvar();
                 if(control.isAlterado())
                     return;
            }
        }

         // Reached only when nothing had changed, the user answered No or closed the dialog, or
         // the save cleared the changed flag.
         control.Novo();
         // The list is rebuilt after Novo so it shows the reset scene's objects, not the previous
         // scene's.
         jComboBoxSelecaoObjetos.setModel(new javax.swing.DefaultComboBoxModel(control.getModelComboBox()));

         ArrumaAbaAmbiente();
         AtivaDesativaJScrollPanePropriedadesComboBox();
         formResize();
    }

    private void menuSalvar(){
        // A null controller file name means no Open or Save As has set one. In that case the user
        // is asked for a path; otherwise the scene is saved to the stored name with no dialog.
        if(control.getNomeArquivo() == null)
            menuSalvarComo();
        else
            control.Save();
    }

    private void menuSalvarComo(){
        // Same chooser setup and '.cg' naming rule as menuAbrir, but shown as a save dialog.
        final JFileChooser fileChooser = new JFileChooser();
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setDialogTitle("Salvar como...");
        fileChooser.setCurrentDirectory(file);
        fileChooser.addChoosableFileFilter(new javax.swing.filechooser.FileFilter(){

            public boolean accept(File f) {
                return true;
            }

            public String getDescription() {
                return ".cg";
            }        });

        // Cancel leaves both file and the controller's name unchanged. Callers such as menuSair
        // then still see the scene as changed and stop.
        if(fileChooser.showSaveDialog(this) == JFileChooser.CANCEL_OPTION)
            return;

        file = new File(fileChooser.getSelectedFile().getPath().replaceAll("\\.cg$", "").concat(".cg"));

        // The new name is stored before the save and kept afterwards. Callers that need to know
        // whether the save worked check isAlterado, as menuSair, menuAbrir and menuNovo do.
        control.setNomeArquivo(file.getAbsolutePath());

        control.Save();
    }

    private void menuWireFrame(){
        // visualizacao is always updated. The perspective mode follows only when neither shading
        // mode is active, so Gouraud or Phong stays on the perspective view.
        visualizacao = WIREFRAME;
        if(visualizacao_perspectiva != GOURAUD && visualizacao_perspectiva != PHONG)
            visualizacao_perspectiva = WIREFRAME;

        AtualizarJanelas();

        System.gc();
    }

    private void menuWireFrameOcultacaoFaces(){
        // Same rule as menuWireFrame, with mode 2.
        visualizacao = WIREFRAME_OCULTACAO_FACES;
        if(visualizacao_perspectiva != GOURAUD && visualizacao_perspectiva != PHONG)
            visualizacao_perspectiva = WIREFRAME_OCULTACAO_FACES;

        AtualizarJanelas();

        System.gc();
    }

    private void menuWireFrameSombreamentoConstante(){
        // Same rule as menuWireFrame, with mode 3.
        visualizacao = WIREFRAME_SOMBREAMENTO_CONSTANTE;
        if(visualizacao_perspectiva != GOURAUD && visualizacao_perspectiva != PHONG)
            visualizacao_perspectiva = WIREFRAME_SOMBREAMENTO_CONSTANTE;

        AtualizarJanelas();

        System.gc();
    }

    private void menuZBufferGouraud(){
        System.gc();

        // Hands this frame, a false flag, the controller's Gouraud buffer data, the background
        // colour and a title to a new zbuffer.ZBuffer. No reference is kept, so each menu use
        // creates another instance.
        new zbuffer.ZBuffer(this, false, control.getZBufferGouraud(), control.getBackgroundColor(), "Z-Buffer - Gouraud");
    }

    private void menuZBufferPhong(){

        System.gc();

        // Same as the Gouraud entry, but built from the controller's Phong buffer data.
        new zbuffer.ZBuffer(this, false, control.getZBufferPhong(), control.getBackgroundColor(), "Z-Buffer - Phong");
    }    
    
    private void selecionarObjetoPorNome(final String nome){
        // Called from the combo's action listener with the chosen item. The name is resolved by
        // the controller, and the panel and views then follow whatever selection the controller
        // ends up with.
        control.selecionarPoligonoPorNome(nome);

        // This refresh sets the combo's selection again. A changed model selection fires the
        // combo's action listener once more, and the nested call finds the same item already
        // selected, so nothing more is fired.
        AtivaDesativaJScrollPanePropriedadesComboBox();
        AtualizarJanelas();
    }

    /**
     * Receives every key event the toolkit dispatches: pressed, typed and released. Only key
     * presses reach the controller, but each of the three event types rebuilds the object list and
     * repaints.
     */
    class ControladorEventoTeclado implements java.awt.event.AWTEventListener {
        public void eventDispatched(AWTEvent event){
            if(event instanceof java.awt.event.KeyEvent){
                java.awt.event.KeyEvent kev = (java.awt.event.KeyEvent)event;
                // Skips events whose source class is JFormattedTextField or one of its
                // superclasses. Example: a key typed in a spinner's JFormattedTextField editor, or
                // in a JTextField, is ignored. A key from a JComboBox or from this frame is
                // forwarded.
                if(!kev.getSource().getClass().isAssignableFrom(javax.swing.JFormattedTextField.class) ){
                    // Only the key code is passed on, so the controller sees no modifiers. Ctrl+S
                    // therefore also delivers the S key code to the controller.
                    if(kev.getID() == KeyEvent.KEY_PRESSED)
                        control.keyPressed(kev.getKeyCode());

                    // Keys may add, remove or rename objects in the controller, so the list is
                    // rebuilt from scratch after every event.
                    jComboBoxSelecaoObjetos.setModel(new javax.swing.DefaultComboBoxModel(control.getModelComboBox()));

                    AtivaDesativaJScrollPanePropriedadesComboBox();
                    AtualizarJanelas();
                }
            }
        }
    }

    private void spinnerNroSegmentos(){
        // Skipped while atualizaCampos is loading values, so loading a selected object does not
        // write its own segment count back.
        if(stateChanged){
            // The cast holds because the spinner's model was created with Integer values, with a
            // minimum of 3 and no maximum.
            control.setSegmentos((Integer)jSpinnerNroSegmentos.getValue());

            AtualizarJanelas();
        }
    }

    private void spinnerRaio(){
        // Same guard as the segment spinner. The model holds Double values, starting at 30.5 with
        // a minimum of 0.0 and a step of 0.5.
        if(stateChanged){
                control.setR((Double)jSpinnerRaio.getValue());

                AtualizarJanelas();
        }
    }

    /**
     * Maps a key to one light property. The keys must match those passed by the nine Ambiente
     * listeners. An unknown key changes nothing but still runs the Gouraud update and repaint.
     * This method has no stateChanged guard.
     */
    private void spinnersAmbiente(final String s){
        // Interface ambiente
        if(s.equals("IrAmbiente"))
            control.getAmbiente().luzAmbiente.setIr((Double)jSpinnerIrLuzAmbiente.getValue());
        else if(s.equals("IgAmbiente"))
            control.getAmbiente().luzAmbiente.setIg((Double)jSpinnerIgLuzAmbiente.getValue());
        else if(s.equals("IbAmbiente"))
            control.getAmbiente().luzAmbiente.setIb((Double)jSpinnerIbLuzAmbiente.getValue());
        else if(s.equals("IrFonteLuz"))
            control.getAmbiente().fonteLuz.setIr((Double)jSpinnerIrFonteDeLuz.getValue());
        else if(s.equals("IgFonteLuz"))
            control.getAmbiente().fonteLuz.setIg((Double)jSpinnerIgFonteDeLuz.getValue());
        else if(s.equals("IbFonteLuz"))
            control.getAmbiente().fonteLuz.setIb((Double)jSpinnerIbFonteDeLuz.getValue());
        else if(s.equals("XFonteLuz"))
            control.getAmbiente().fonteLuz.getLocal().x = (Double)jSpinnerXFonteDeLuz.getValue();
        else if(s.equals("YFonteLuz"))
            control.getAmbiente().fonteLuz.getLocal().y = (Double)jSpinnerYFonteDeLuz.getValue();
        else if(s.equals("ZFonteLuz"))
            control.getAmbiente().fonteLuz.getLocal().z = (Double)jSpinnerZFonteDeLuz.getValue();
        
        // Runs after every light change, so Gouraud data in the controller is recomputed from the
        // new intensity or position.
        control.atualizaGouraud();

        AtualizarJanelas();
    }

    /**
     * Metodo utilizado pelas janelas para expandir uma janela especifica
     * @param janela Janela que será expandida
     */
    public void expandir(Janela janela){
        // Hides the three views that are not of the given window's type and leaves the given one
        // as it is. GridBagLayout skips hidden components, so the remaining view takes the whole
        // grid area.
        if(!(janela instanceof JanelaDireita))
            janelaDireita.setVisible(false);
        if(!(janela instanceof JanelaFrente))
            janelaFrente.setVisible(false);
        if(!(janela instanceof JanelaTopo))
            janelaTopo.setVisible(false);
        if(!(janela instanceof JanelaPerspectiva))
            janelaPerspectiva.setVisible(false);

        // Lays the grid out before reading the expanded window's size, so the controller gets the
        // full-area size.
        jPanelJanelas.validate();

        // The controller is told about the single expanded view's size, not the perspective size
        // used by retrair.
        control.resizeJanelas(janela.getSize().width, janela.getSize().height);

        AtualizarJanelas();

        System.gc();
    }

    /**
     * Mostra todas as janelas novamente
     */
    public void retrair(){
        
        // Makes all four views visible again. It does not check which one was expanded.
        janelaDireita.setVisible(true);
        janelaFrente.setVisible(true);
        janelaTopo.setVisible(true);
        janelaPerspectiva.setVisible(true);

        jPanelJanelas.validate();

        // Back in the 2x2 grid, the perspective panel's size stands for all four views, as in the
        // constructor.
        control.resizeJanelas(janelaPerspectiva.getSize().width, janelaPerspectiva.getSize().height);

        AtualizarJanelas();

        System.gc();
    }

    /**
     * Método responsável por redesenhar as janelas.
     */
    public void AtualizarJanelas(){
        // repaint only queues requests, and Swing merges pending ones. The several calls made in
        // one handler, such as through selecionarObjetoPorNome, end in one paint per view.
        janelaDireita.repaint();
        janelaTopo.repaint();
        janelaFrente.repaint();
        janelaPerspectiva.repaint();
    }

    /**
     * Método que deve ser chamado sempre que houve alterações nas configurações
     * para reprojetar os pontos.
     * */
    public void AtualizarConfiguracoes(){
        // Reprojection must run before the repaint so the views draw the new projections.
        control.AtualizaProjecoes();
        AtualizarJanelas();
    }

    private void botaoCilindro() {
        // Each object button takes three steps: pick a creation option in the controller, show the
        // properties panel with a segment-spinner state, then load the controller's current values
        // with the spinner listeners muted.
        control.setOpcaoCilindro();
        // atualizaCampos runs after this and sets the segment spinner's enabled state again from
        // the selected object's type. The state chosen here is what remains only while a Cilindro
        // or Cone is selected.
        ativarConeCilindro();
        atualizaCampos();
    }

    private void botaoCone() {
        control.setOpcaoCone();
        ativarConeCilindro();
        atualizaCampos();
    }

    private void botaoEsfera() {
        // Esfera, Piramide and Prisma share the path that enables the segment spinner before the
        // fields are loaded.
        control.setOpcaoEsfera();
        ativarPiramideEsferaPrisma();
        atualizaCampos();
    }

    private void botaoPiramide() {
        control.setOpcaoPiramide();
        ativarPiramideEsferaPrisma();
        atualizaCampos();
    }

    private void botaoPrisma() {
        control.setOpcaoPrisma();
        ativarPiramideEsferaPrisma();
        atualizaCampos();
    }

    private void ativarPiramideEsferaPrisma() {
        jSpinnerNroSegmentos.setEnabled(true);
        jScrollPanePropriedades.setVisible(true);
        // revalidate lays the properties panel out again, because making the scroll pane visible
        // changes what it contains.
        jPanelPropriedades.revalidate();
    }

    private void ativarConeCilindro() {
        // Same as ativarPiramideEsferaPrisma, but with the segment spinner disabled.
        jSpinnerNroSegmentos.setEnabled(false);
        jScrollPanePropriedades.setVisible(true);
        jPanelPropriedades.revalidate();
    }

    private void desativarBotao() {
        // Clears the controller's current option, then shows or hides the properties panel to
        // match whether something is still selected.
        control.setOpcaoNulo();
        AtivaDesativaJScrollPanePropriedadesComboBox();
        AtualizarJanelas();
    }
    
    private void atualizaCampos(){
        // The listeners of the property spinners check this flag. While it is false, the values
        // set below only update the display and are not sent back to the controller.
        stateChanged = false;
        jSpinnerKaB.setValue(control.getKaB());
        jSpinnerKaG.setValue(control.getKaG());
        jSpinnerKaR.setValue(control.getKaR());
        jSpinnerKdB.setValue(control.getKdB());
        jSpinnerKdG.setValue(control.getKdG());
        jSpinnerKdR.setValue(control.getKdR());
        jSpinnerKsB.setValue(control.getKsB());
        jSpinnerKsG.setValue(control.getKsG());
        jSpinnerKsR.setValue(control.getKsR());
        // The segment spinner's model has a minimum of 3. The value comes from the controller as
        // an Integer, matching the model's type.
        jSpinnerNroSegmentos.setValue(control.getSegmentos());
        jSpinnerRaio.setValue(control.getR());
        jSpinnerN.setValue(control.getN());

        // Cylinders and cones get a disabled segment spinner. Any other selected object, or no
        // selection at all, gets it enabled.
        if(control.hasSelected() && (control.getSelected() instanceof Cilindro || 
                control.getSelected() instanceof Cone))
            jSpinnerNroSegmentos.setEnabled(false);
        else
            jSpinnerNroSegmentos.setEnabled(true);

        // Raised again before the swatch is set. The swatch has no listener, so its position after
        // this line does not matter.
        stateChanged = true;

        jPanelCorObjeto.setBackground(control.getColor());
    }

    private void AtivaDesativaJScrollPanePropriedadesComboBox(){
        // Keeps the properties panel and the combo in step with the controller's selection. Fields
        // are loaded first, then the combo shows the selected name and the panel is made visible.
        if(control.hasSelected()){
            atualizaCampos();

            // The combo is matched by name, so the entry for the selected object is found through
            // getNome. Changing the model's selection fires the combo's action listener, which
            // looks the object up again by name.
            jComboBoxSelecaoObjetos.getModel().setSelectedItem(control.getSelected().getNome());            
            jScrollPanePropriedades.setVisible(true);
        }
        else{
            // With nothing selected, the combo's selection is set to an empty string and the panel
            // is hidden.
            jComboBoxSelecaoObjetos.getModel().setSelectedItem("");            
            jScrollPanePropriedades.setVisible(false);
        }
    }

    public void mouseClickedJanela(final Janela j, final java.awt.Point p){
        // The window type decides which controller handler gets the point. A window that is none
        // of the four types reaches no handler, but the list and views are still refreshed.
        if(j instanceof JanelaPerspectiva)
            control.mouseClickedJanelaPerspectiva(p);
        else if(j instanceof JanelaDireita)
            control.mouseClickedJanelaDireita(p);
        else if(j instanceof JanelaTopo)
            control.mouseClickedJanelaTopo(p);
        else if(j instanceof JanelaFrente)
            control.mouseClickedJanelaFrente(p);

        // A click may create or select an object, so the list is rebuilt and the panel is synced.
        // The press, drag and release handlers do not rebuild the list.
        jComboBoxSelecaoObjetos.setModel(new javax.swing.DefaultComboBoxModel(control.getModelComboBox()));

        AtivaDesativaJScrollPanePropriedadesComboBox();
        AtualizarJanelas();
    }

    public void mouseDraggedJanela(final Janela j, final java.awt.Point p){
        if(j instanceof JanelaPerspectiva)
            control.mouseDraggedJanelaPerspectiva(p);
        else if(j instanceof JanelaDireita)
            control.mouseDraggedJanelaDireita(p);
        else if(j instanceof JanelaTopo)
            control.mouseDraggedJanelaTopo(p);
        else if(j instanceof JanelaFrente)
            control.mouseDraggedJanelaFrente(p);

        // While dragging, only the spinner values follow the selected object. Panel visibility and
        // the combo are not touched.
        if(control.hasSelected())
            atualizaCampos();

        AtualizarJanelas();
    }

    public void mouseReleasedJanela(final Janela j, final java.awt.Point p){
        // Same dispatch as the other mouse handlers. After the release, only the views are
        // repainted.
        if(j instanceof JanelaPerspectiva)
            control.mouseReleasedJanelaPerspectiva(p);
        else if(j instanceof JanelaDireita)
            control.mouseReleasedJanelaDireita(p);
        else if(j instanceof JanelaTopo)
            control.mouseReleasedJanelaTopo(p);
        else if(j instanceof JanelaFrente)
            control.mouseReleasedJanelaFrente(p);

        AtualizarJanelas();

        System.gc();
    }
    public void mouseExitedJanela(final Janela j, final java.awt.Point p){
        // The window argument is not used. One controller method serves an exit from any of the
        // four views.
        control.mouseExitedJanela(p);

        AtualizarJanelas();
    }

    public void mousePressedJanela(final Janela j, final java.awt.Point p){
        // Only dispatches and repaints. Fields and list are refreshed later by the drag or click
        // that follows.
        if(j instanceof JanelaPerspectiva)
            control.mousePressedJanelaPerspectiva(p);
        else if(j instanceof JanelaDireita)
            control.mousePressedJanelaDireita(p);
        else if(j instanceof JanelaTopo)
            control.mousePressedJanelaTopo(p);
        else if(j instanceof JanelaFrente)
            control.mousePressedJanelaFrente(p);

        AtualizarJanelas();
    }

    /**
     * Creates and places every widget and wires each one's listener to a private handler method.
     * Nothing here touches control, which does not exist yet when this runs.
     */
    private void initComponents() {

        buttonGroup2 = new javax.swing.ButtonGroup();
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanelJanelas = new javax.swing.JPanel();
        janelaFrente = new JanelaFrente(this);
        janelaDireita = new JanelaDireita(this);
        janelaTopo = new JanelaTopo(this);
        janelaPerspectiva = new JanelaPerspectiva(this);
        jPanelAbaLateral = new javax.swing.JPanel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanelFerramentas = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        jButtonSelecionar = new javax.swing.JButton();
        jButtonTransladar = new javax.swing.JButton();
        jButtonRedimensionar = new javax.swing.JButton();
        jButtonRotacionar = new javax.swing.JButton();
        jCheckBoxMostrarPontos = new javax.swing.JCheckBox();
        jPanel5 = new javax.swing.JPanel();
        jComboBoxSelecaoObjetos = new javax.swing.JComboBox();
        jPanelObjetos = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jButtonPrisma = new javax.swing.JButton();
        jButtonPiramide = new javax.swing.JButton();
        jButtonCone = new javax.swing.JButton();
        jButtonCilindro = new javax.swing.JButton();
        jButtonEsfera = new javax.swing.JButton();
        jPanelAmbiente = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jSpinnerIrLuzAmbiente = new javax.swing.JSpinner();
        jSpinnerIgLuzAmbiente = new javax.swing.JSpinner();
        jSpinnerIbLuzAmbiente = new javax.swing.JSpinner();
        jLabelIrLuzAmbiente = new javax.swing.JLabel();
        jLabelIgLuzAmbiente = new javax.swing.JLabel();
        jLabelIbLuzAmbiente1 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jSpinnerIrFonteDeLuz = new javax.swing.JSpinner();
        jSpinnerIgFonteDeLuz = new javax.swing.JSpinner();
        jSpinnerIbFonteDeLuz = new javax.swing.JSpinner();
        jSpinnerXFonteDeLuz = new javax.swing.JSpinner();
        jSpinnerYFonteDeLuz = new javax.swing.JSpinner();
        jSpinnerZFonteDeLuz = new javax.swing.JSpinner();
        jLabelXFonteDeLuz = new javax.swing.JLabel();
        jLabelYFonteDeLuz = new javax.swing.JLabel();
        jLabelZFonteDeLuz = new javax.swing.JLabel();
        jLabelIrFonteDeLuz = new javax.swing.JLabel();
        jLabelIgFonteDeLuz = new javax.swing.JLabel();
        jLabelIbFonteDeLuz = new javax.swing.JLabel();
        jPanelPropriedades = new javax.swing.JPanel();
        jScrollPanePropriedades = new javax.swing.JScrollPane();
        jPanelScroll = new javax.swing.JPanel();
        jPanelInternoScroll = new javax.swing.JPanel();
        jPanelCorN = new javax.swing.JPanel();
        jLabelCor = new javax.swing.JLabel();
        jLabelN = new javax.swing.JLabel();
        jSpinnerN = new javax.swing.JSpinner();
        jButtonCorObjeto = new javax.swing.JButton();
        jPanelCorObjeto = new javax.swing.JPanel();
        jPanelRaioSegmentos = new javax.swing.JPanel();
        jLabelSegmentos = new javax.swing.JLabel();
        jLabelRaio = new javax.swing.JLabel();
        jSpinnerRaio = new javax.swing.JSpinner();
        jSpinnerNroSegmentos = new javax.swing.JSpinner();
        jPanelKa = new javax.swing.JPanel();
        jLabelKaR = new javax.swing.JLabel();
        jLabelKaG = new javax.swing.JLabel();
        jLabelKaB = new javax.swing.JLabel();
        jSpinnerKaR = new javax.swing.JSpinner();
        jSpinnerKaG = new javax.swing.JSpinner();
        jSpinnerKaB = new javax.swing.JSpinner();
        jPanelKd = new javax.swing.JPanel();
        jLabelKdR = new javax.swing.JLabel();
        jLabelKdG = new javax.swing.JLabel();
        jLabelKdB = new javax.swing.JLabel();
        jSpinnerKdR = new javax.swing.JSpinner();
        jSpinnerKdG = new javax.swing.JSpinner();
        jSpinnerKdB = new javax.swing.JSpinner();
        jPanelKs = new javax.swing.JPanel();
        jLabelKsR = new javax.swing.JLabel();
        jLabelKsG = new javax.swing.JLabel();
        jLabelKsB = new javax.swing.JLabel();
        jSpinnerKsR = new javax.swing.JSpinner();
        jSpinnerKsG = new javax.swing.JSpinner();
        jSpinnerKsB = new javax.swing.JSpinner();
        jMenuBar = new javax.swing.JMenuBar();
        jMenuArquivo = new javax.swing.JMenu();
        jMenuItemNovo = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        jMenuItemAbrir = new javax.swing.JMenuItem();
        jMenuItemSalvar = new javax.swing.JMenuItem();
        jMenuItemSalvarComo = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        jMenuItemSair = new javax.swing.JMenuItem();
        jMenuEditar = new javax.swing.JMenu();
        jMenuItemOpcoes = new javax.swing.JMenuItem();
        jMenuVisualizacao = new javax.swing.JMenu();
        jRadioButtonMenuItemWireFrame = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemWireFrameOcultacaoFaces = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemWireFrameSombreamentoConstante = new javax.swing.JRadioButtonMenuItem();
        jSeparator3 = new javax.swing.JSeparator();
        jRadioButtonMenuItemGouraud = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemPhong = new javax.swing.JRadioButtonMenuItem();
        jSeparator4 = new javax.swing.JSeparator();
        jMenuZBuffer = new javax.swing.JMenu();
        jMenuItemZBufferGouraud = new javax.swing.JMenuItem();
        jMenuItemZBufferPhong = new javax.swing.JMenuItem();

        // The window close button does nothing by itself. The window listener below sends it
        // through menuSair, which may save, cancel or exit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Modelador 3DCG");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                // Every frame resize recomputes the controller's view size through formResize.
                formComponentResized(evt);
            }
        });
        // The content pane has two columns: the view grid in column 0, which takes all extra
        // space, and the side panel in column 1.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanelJanelas.setEnabled(false);
        jPanelJanelas.setFocusable(false);
        jPanelJanelas.setLayout(new java.awt.GridBagLayout());

        // The four views share equal 0.5 weights. Frente is top-left, Direita top-right, Topo
        // bottom-left and Perspectiva bottom-right, so they keep equal sizes as the frame grows.
        janelaFrente.setBorder(javax.swing.BorderFactory.createTitledBorder("Frente"));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanelJanelas.add(janelaFrente, gridBagConstraints);

        janelaDireita.setBorder(javax.swing.BorderFactory.createTitledBorder("Direita"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanelJanelas.add(janelaDireita, gridBagConstraints);

        janelaTopo.setBorder(javax.swing.BorderFactory.createTitledBorder("Topo"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanelJanelas.add(janelaTopo, gridBagConstraints);

        janelaPerspectiva.setBorder(javax.swing.BorderFactory.createTitledBorder("Perspectiva"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanelJanelas.add(janelaPerspectiva, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // Weights of 1.0 in both directions give the view grid all extra width and height. The
        // side panel keeps its own width.
        getContentPane().add(jPanelJanelas, gridBagConstraints);

        // The side panel is pinned to 200 pixels wide through its minimum, preferred and maximum
        // sizes, and only its height follows the frame.
        jPanelAbaLateral.setMaximumSize(new java.awt.Dimension(200, 2147483647));
        jPanelAbaLateral.setMinimumSize(new java.awt.Dimension(200, 284));
        jPanelAbaLateral.setPreferredSize(new java.awt.Dimension(200, 572));
        jPanelAbaLateral.setLayout(new java.awt.GridBagLayout());

        jTabbedPane1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // Any click on the tab strip, even on the tab already open, clears the
                // controller's current option through desativarBotao.
                jTabbedPane1MouseClicked(evt);
            }
        });

        jPanelFerramentas.setBorder(javax.swing.BorderFactory.createTitledBorder("Ferramentas"));
        jPanelFerramentas.setLayout(new java.awt.GridBagLayout());

        jPanel6.setLayout(new java.awt.GridBagLayout());

        // Icons are loaded from the classpath under /figura. getResource returns null for a
        // missing file and the ImageIcon constructor then fails, so the frame cannot be built
        // without these images.
        jButtonSelecionar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/figura/botao_selecionar.gif")));
        jButtonSelecionar.setToolTipText("Selecionar");
        jButtonSelecionar.setPreferredSize(new java.awt.Dimension(32, 31));
        jButtonSelecionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSelecionarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanel6.add(jButtonSelecionar, gridBagConstraints);

        jButtonTransladar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/figura/botao_mover.gif")));
        jButtonTransladar.setToolTipText("Transladar");
        jButtonTransladar.setPreferredSize(new java.awt.Dimension(32, 31));
        jButtonTransladar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonTransladarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        jPanel6.add(jButtonTransladar, gridBagConstraints);

        jButtonRedimensionar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/figura/botao_redimensionar.gif")));
        jButtonRedimensionar.setToolTipText("Redimensionar");
        jButtonRedimensionar.setPreferredSize(new java.awt.Dimension(32, 31));
        jButtonRedimensionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRedimensionarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        // Redimensionar is placed in column 3 and Rotacionar in column 2. The row reads
        // Selecionar, Transladar, Rotacionar, Redimensionar, unlike the order the buttons are
        // created in.
        jPanel6.add(jButtonRedimensionar, gridBagConstraints);

        jButtonRotacionar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/figura/botao_rotacionar.gif")));
        jButtonRotacionar.setToolTipText("Rotacionar");
        jButtonRotacionar.setPreferredSize(new java.awt.Dimension(32, 31));
        jButtonRotacionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRotacionarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        jPanel6.add(jButtonRotacionar, gridBagConstraints);

        // Points are shown by default. getShowPoints reads this checkbox at paint time.
        jCheckBoxMostrarPontos.setSelected(true);
        jCheckBoxMostrarPontos.setText("Mostrar Pontos");
        jCheckBoxMostrarPontos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxMostrarPontosActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        jPanel6.add(jCheckBoxMostrarPontos, gridBagConstraints);

        jPanelFerramentas.add(jPanel6, new java.awt.GridBagConstraints());

        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder("Seleção de Objetos"));
        jPanel5.setPreferredSize(new java.awt.Dimension(55, 50));
        jPanel5.setLayout(new java.awt.GridBagLayout());

        jComboBoxSelecaoObjetos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Fires both on user choice and when code changes the model's selection, as
                // AtivaDesativaJScrollPanePropriedadesComboBox does.
                jComboBoxSelecaoObjetosActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel5.add(jComboBoxSelecaoObjetos, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // Extra padding of 100 pixels widens the combo's panel inside the 200-pixel side panel.
        gridBagConstraints.ipadx = 100;
        jPanelFerramentas.add(jPanel5, gridBagConstraints);

        jTabbedPane1.addTab("Ferramentas", jPanelFerramentas);

        jPanelObjetos.setLayout(new java.awt.GridBagLayout());

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("Objetos"));
        jPanel3.setLayout(new java.awt.GridBagLayout());

        // The object buttons form a grid: Prisma and Cilindro in row 0, Piramide and Cone in row
        // 1, and Esfera alone in row 2 spanning both columns.
        jButtonPrisma.setIcon(new javax.swing.ImageIcon(getClass().getResource("/figura/prisma2.gif")));
        jButtonPrisma.setToolTipText("Prisma");
        jButtonPrisma.setFocusPainted(false);
        jButtonPrisma.setPreferredSize(new java.awt.Dimension(36, 36));
        jButtonPrisma.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPrismaActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel3.add(jButtonPrisma, gridBagConstraints);

        jButtonPiramide.setIcon(new javax.swing.ImageIcon(getClass().getResource("/figura/piramide2.gif")));
        jButtonPiramide.setToolTipText("Pirâmide");
        jButtonPiramide.setFocusPainted(false);
        jButtonPiramide.setPreferredSize(new java.awt.Dimension(35, 35));
        jButtonPiramide.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPiramideActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel3.add(jButtonPiramide, gridBagConstraints);

        jButtonCone.setIcon(new javax.swing.ImageIcon(getClass().getResource("/figura/cone.gif")));
        jButtonCone.setToolTipText("Cone");
        jButtonCone.setFocusPainted(false);
        jButtonCone.setPreferredSize(new java.awt.Dimension(35, 35));
        jButtonCone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonConeActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel3.add(jButtonCone, gridBagConstraints);

        jButtonCilindro.setIcon(new javax.swing.ImageIcon(getClass().getResource("/figura/cilindro.gif")));
        jButtonCilindro.setToolTipText("Cilindro");
        jButtonCilindro.setFocusPainted(false);
        jButtonCilindro.setPreferredSize(new java.awt.Dimension(35, 35));
        jButtonCilindro.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCilindroActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel3.add(jButtonCilindro, gridBagConstraints);

        jButtonEsfera.setIcon(new javax.swing.ImageIcon(getClass().getResource("/figura/esfera.gif")));
        jButtonEsfera.setToolTipText("Esfera");
        jButtonEsfera.setFocusPainted(false);
        jButtonEsfera.setPreferredSize(new java.awt.Dimension(35, 35));
        jButtonEsfera.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEsferaActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel3.add(jButtonEsfera, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanelObjetos.add(jPanel3, gridBagConstraints);

        jTabbedPane1.addTab("Objetos", jPanelObjetos);

        jPanelAmbiente.setLayout(new java.awt.GridBagLayout());

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder("Luz Ambiente"));
        jPanel4.setLayout(new java.awt.GridBagLayout());

        // Light intensities use models from 0.0 to 1.0 in steps of 0.1, starting at 1.0. The
        // constructor replaces the start values with the controller's.
        jSpinnerIrLuzAmbiente.setModel(new javax.swing.SpinnerNumberModel(1.0d, 0.0d, 1.0d, 0.1d));
        jSpinnerIrLuzAmbiente.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerIrLuzAmbienteStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 20;
        jPanel4.add(jSpinnerIrLuzAmbiente, gridBagConstraints);

        jSpinnerIgLuzAmbiente.setModel(new javax.swing.SpinnerNumberModel(1.0d, 0.0d, 1.0d, 0.1d));
        jSpinnerIgLuzAmbiente.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerIgLuzAmbienteStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 20;
        jPanel4.add(jSpinnerIgLuzAmbiente, gridBagConstraints);

        jSpinnerIbLuzAmbiente.setModel(new javax.swing.SpinnerNumberModel(1.0d, 0.0d, 1.0d, 0.1d));
        jSpinnerIbLuzAmbiente.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerIbLuzAmbienteStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 20;
        jPanel4.add(jSpinnerIbLuzAmbiente, gridBagConstraints);

        jLabelIrLuzAmbiente.setText("Ir");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanel4.add(jLabelIrLuzAmbiente, gridBagConstraints);

        jLabelIgLuzAmbiente.setText("Ig");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        jPanel4.add(jLabelIgLuzAmbiente, gridBagConstraints);

        jLabelIbLuzAmbiente1.setText("Ib");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        jPanel4.add(jLabelIbLuzAmbiente1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        jPanel1.add(jPanel4, gridBagConstraints);

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("Fonte de Luz"));
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jSpinnerIrFonteDeLuz.setModel(new javax.swing.SpinnerNumberModel(1.0d, 0.0d, 1.0d, 0.1d));
        jSpinnerIrFonteDeLuz.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerIrFonteDeLuzStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.weighty = 0.25;
        jPanel2.add(jSpinnerIrFonteDeLuz, gridBagConstraints);

        jSpinnerIgFonteDeLuz.setModel(new javax.swing.SpinnerNumberModel(1.0d, 0.0d, 1.0d, 0.1d));
        jSpinnerIgFonteDeLuz.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerIgFonteDeLuzStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 20;
        jPanel2.add(jSpinnerIgFonteDeLuz, gridBagConstraints);

        jSpinnerIbFonteDeLuz.setModel(new javax.swing.SpinnerNumberModel(1.0d, 0.0d, 1.0d, 0.1d));
        jSpinnerIbFonteDeLuz.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerIbFonteDeLuzStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 20;
        jPanel2.add(jSpinnerIbFonteDeLuz, gridBagConstraints);

        // Light position spinners have no bounds (null minimum and maximum) and step by 1.0, so
        // any coordinate can be typed or stepped to.
        jSpinnerXFonteDeLuz.setModel(new javax.swing.SpinnerNumberModel(Double.valueOf(0.0d), null, null, Double.valueOf(1.0d)));
        jSpinnerXFonteDeLuz.setMaximumSize(new java.awt.Dimension(29, 20));
        jSpinnerXFonteDeLuz.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerXFonteDeLuzStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.weighty = 0.25;
        jPanel2.add(jSpinnerXFonteDeLuz, gridBagConstraints);

        jSpinnerYFonteDeLuz.setModel(new javax.swing.SpinnerNumberModel(Double.valueOf(0.0d), null, null, Double.valueOf(1.0d)));
        jSpinnerYFonteDeLuz.setMaximumSize(new java.awt.Dimension(29, 20));
        jSpinnerYFonteDeLuz.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerYFonteDeLuzStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 20;
        jPanel2.add(jSpinnerYFonteDeLuz, gridBagConstraints);

        jSpinnerZFonteDeLuz.setModel(new javax.swing.SpinnerNumberModel(Double.valueOf(0.0d), null, null, Double.valueOf(1.0d)));
        jSpinnerZFonteDeLuz.setMaximumSize(new java.awt.Dimension(29, 20));
        jSpinnerZFonteDeLuz.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerZFonteDeLuzStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 20;
        jPanel2.add(jSpinnerZFonteDeLuz, gridBagConstraints);

        jLabelXFonteDeLuz.setText("x");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weighty = 0.25;
        jPanel2.add(jLabelXFonteDeLuz, gridBagConstraints);

        jLabelYFonteDeLuz.setText("y");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        jPanel2.add(jLabelYFonteDeLuz, gridBagConstraints);

        jLabelZFonteDeLuz.setText("z");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        jPanel2.add(jLabelZFonteDeLuz, gridBagConstraints);

        jLabelIrFonteDeLuz.setText("Ir");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.weighty = 0.25;
        jPanel2.add(jLabelIrFonteDeLuz, gridBagConstraints);

        jLabelIgFonteDeLuz.setText("Ig");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        jPanel2.add(jLabelIgFonteDeLuz, gridBagConstraints);

        jLabelIbFonteDeLuz.setText("Ib");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        jPanel2.add(jLabelIbFonteDeLuz, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        jPanel1.add(jPanel2, gridBagConstraints);

        jPanelAmbiente.add(jPanel1, new java.awt.GridBagConstraints());

        jTabbedPane1.addTab("Ambiente", jPanelAmbiente);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanelAbaLateral.add(jTabbedPane1, gridBagConstraints);

        jPanelPropriedades.setBorder(javax.swing.BorderFactory.createTitledBorder("Propriedades"));
        jPanelPropriedades.setAutoscrolls(true);
        jPanelPropriedades.setMaximumSize(new java.awt.Dimension(180, 2147483647));
        jPanelPropriedades.setMinimumSize(new java.awt.Dimension(180, 52));
        jPanelPropriedades.setPreferredSize(new java.awt.Dimension(180, 340));
        jPanelPropriedades.setLayout(new java.awt.BorderLayout());

        jScrollPanePropriedades.setBorder(null);
        jScrollPanePropriedades.setAutoscrolls(true);

        jPanelScroll.setLayout(new java.awt.BorderLayout());

        jPanelInternoScroll.setLayout(new java.awt.GridBagLayout());

        jPanelCorN.setLayout(new java.awt.GridBagLayout());

        jLabelCor.setText("Cor");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 9);
        jPanelCorN.add(jLabelCor, gridBagConstraints);

        jLabelN.setText("n");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weightx = 0.55;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 9);
        jPanelCorN.add(jLabelN, gridBagConstraints);

        // The n spinner is unbounded with a step of 0.1 and starts at 2.0 until atualizaCampos
        // loads the controller's value.
        jSpinnerN.setModel(new javax.swing.SpinnerNumberModel(Double.valueOf(2.0d), null, null, Double.valueOf(0.1d)));
        jSpinnerN.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerNStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 34;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.5;
        jPanelCorN.add(jSpinnerN, gridBagConstraints);

        jButtonCorObjeto.setText("...");
        jButtonCorObjeto.setAlignmentY(0.0F);
        jButtonCorObjeto.setMargin(new java.awt.Insets(0, 5, 0, 5));
        jButtonCorObjeto.setPreferredSize(new java.awt.Dimension(20, 19));
        jButtonCorObjeto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCorObjetoActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        jPanelCorN.add(jButtonCorObjeto, gridBagConstraints);

        // This green is replaced in the constructor by the polygon default colour.
        jPanelCorObjeto.setBackground(new java.awt.Color(102, 255, 0));
        jPanelCorObjeto.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        jPanelCorN.add(jPanelCorObjeto, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        jPanelInternoScroll.add(jPanelCorN, gridBagConstraints);

        jPanelRaioSegmentos.setLayout(new java.awt.GridBagLayout());

        jLabelSegmentos.setText("Segmentos");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        jPanelRaioSegmentos.add(jLabelSegmentos, gridBagConstraints);

        jLabelRaio.setText("Raio");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        jPanelRaioSegmentos.add(jLabelRaio, gridBagConstraints);

        jSpinnerRaio.setModel(new javax.swing.SpinnerNumberModel(Double.valueOf(30.5d), Double.valueOf(0.0d), null, Double.valueOf(0.5d)));
        jSpinnerRaio.setMaximumSize(new java.awt.Dimension(32, 32767));
        jSpinnerRaio.setMinimumSize(new java.awt.Dimension(32, 20));
        jSpinnerRaio.setPreferredSize(new java.awt.Dimension(32, 20));
        jSpinnerRaio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerRaioStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 32;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        jPanelRaioSegmentos.add(jSpinnerRaio, gridBagConstraints);

        // Integer model starting at 3, with a minimum of 3 and no maximum. The cast in
        // spinnerNroSegmentos relies on these Integer values.
        jSpinnerNroSegmentos.setModel(new javax.swing.SpinnerNumberModel(Integer.valueOf(3), Integer.valueOf(3), null, Integer.valueOf(1)));
        jSpinnerNroSegmentos.setMaximumSize(new java.awt.Dimension(32, 32767));
        jSpinnerNroSegmentos.setMinimumSize(new java.awt.Dimension(32, 20));
        jSpinnerNroSegmentos.setPreferredSize(new java.awt.Dimension(32, 20));
        jSpinnerNroSegmentos.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerNroSegmentosStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 32;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        jPanelRaioSegmentos.add(jSpinnerNroSegmentos, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        jPanelInternoScroll.add(jPanelRaioSegmentos, gridBagConstraints);

        jPanelKa.setBorder(javax.swing.BorderFactory.createTitledBorder("Ka"));
        jPanelKa.setMaximumSize(new java.awt.Dimension(200, 2147483647));
        jPanelKa.setMinimumSize(new java.awt.Dimension(200, 90));
        jPanelKa.setPreferredSize(new java.awt.Dimension(160, 90));
        jPanelKa.setLayout(new java.awt.GridBagLayout());

        jLabelKaR.setText("R");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weightx = 0.8;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanelKa.add(jLabelKaR, gridBagConstraints);

        jLabelKaG.setText("G");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weightx = 0.8;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanelKa.add(jLabelKaG, gridBagConstraints);

        jLabelKaB.setText("B");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanelKa.add(jLabelKaB, gridBagConstraints);

        // Each Ka, Kd and Ks channel uses a model from 0.0 to 1.0 in steps of 0.1. The casts to
        // Double in spinnersPropriedades rely on these Double models.
        jSpinnerKaR.setModel(new javax.swing.SpinnerNumberModel(1.0d, 0.0d, 1.0d, 0.1d));
        jSpinnerKaR.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerKaRStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 32;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.5;
        jPanelKa.add(jSpinnerKaR, gridBagConstraints);

        jSpinnerKaG.setModel(new javax.swing.SpinnerNumberModel(1.0d, 0.0d, 1.0d, 0.1d));
        jSpinnerKaG.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerKaGStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 32;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.2;
        jPanelKa.add(jSpinnerKaG, gridBagConstraints);

        jSpinnerKaB.setModel(new javax.swing.SpinnerNumberModel(1.0d, 0.0d, 1.0d, 0.1d));
        jSpinnerKaB.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerKaBStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 32;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        jPanelKa.add(jSpinnerKaB, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        jPanelInternoScroll.add(jPanelKa, gridBagConstraints);

        jPanelKd.setBorder(javax.swing.BorderFactory.createTitledBorder("Kd"));
        jPanelKd.setLayout(new java.awt.GridBagLayout());

        jLabelKdR.setText("R");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weightx = 0.8;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanelKd.add(jLabelKdR, gridBagConstraints);

        jLabelKdG.setText("G");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weightx = 0.8;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanelKd.add(jLabelKdG, gridBagConstraints);

        jLabelKdB.setText("B");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanelKd.add(jLabelKdB, gridBagConstraints);

        jSpinnerKdR.setModel(new javax.swing.SpinnerNumberModel(1.0d, 0.0d, 1.0d, 0.1d));
        jSpinnerKdR.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerKdRStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 32;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.5;
        jPanelKd.add(jSpinnerKdR, gridBagConstraints);

        jSpinnerKdG.setModel(new javax.swing.SpinnerNumberModel(1.0d, 0.0d, 1.0d, 0.1d));
        jSpinnerKdG.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerKdGStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 32;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.2;
        jPanelKd.add(jSpinnerKdG, gridBagConstraints);

        jSpinnerKdB.setModel(new javax.swing.SpinnerNumberModel(1.0d, 0.0d, 1.0d, 0.1d));
        jSpinnerKdB.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerKdBStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 32;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        jPanelKd.add(jSpinnerKdB, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        jPanelInternoScroll.add(jPanelKd, gridBagConstraints);

        jPanelKs.setBorder(javax.swing.BorderFactory.createTitledBorder("Ks"));
        jPanelKs.setLayout(new java.awt.GridBagLayout());

        jLabelKsR.setText("R");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weightx = 0.8;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanelKs.add(jLabelKsR, gridBagConstraints);

        jLabelKsG.setText("G");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weightx = 0.8;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanelKs.add(jLabelKsG, gridBagConstraints);

        jLabelKsB.setText("B");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanelKs.add(jLabelKsB, gridBagConstraints);

        jSpinnerKsR.setModel(new javax.swing.SpinnerNumberModel(1.0d, 0.0d, 1.0d, 0.1d));
        jSpinnerKsR.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerKsRStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 32;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.5;
        jPanelKs.add(jSpinnerKsR, gridBagConstraints);

        jSpinnerKsG.setModel(new javax.swing.SpinnerNumberModel(1.0d, 0.0d, 1.0d, 0.1d));
        jSpinnerKsG.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerKsGStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 32;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.2;
        jPanelKs.add(jSpinnerKsG, gridBagConstraints);

        jSpinnerKsB.setModel(new javax.swing.SpinnerNumberModel(1.0d, 0.0d, 1.0d, 0.1d));
        jSpinnerKsB.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerKsBStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 32;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        jPanelKs.add(jSpinnerKsB, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        jPanelInternoScroll.add(jPanelKs, gridBagConstraints);

        // PAGE_START keeps the property groups at their preferred height at the top of the scroll
        // view instead of stretching them.
        jPanelScroll.add(jPanelInternoScroll, java.awt.BorderLayout.PAGE_START);

        jScrollPanePropriedades.setViewportView(jPanelScroll);

        jPanelPropriedades.add(jScrollPanePropriedades, java.awt.BorderLayout.CENTER);

        // The properties area starts hidden. It appears when an object button is used or when the
        // controller has a selection.
        jScrollPanePropriedades.setVisible(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        // Below the tabs, the properties panel takes all remaining height of the side panel. It is
        // 180 pixels wide.
        jPanelAbaLateral.add(jPanelPropriedades, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        getContentPane().add(jPanelAbaLateral, gridBagConstraints);

        jMenuArquivo.setText("Arquivo");

        // Accelerators are Ctrl+N, Ctrl+O, Ctrl+S and Ctrl+Shift+S. Sair has none. The same key
        // presses also reach the toolkit-wide key listener and so the controller.
        jMenuItemNovo.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_N, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemNovo.setText("Novo");
        jMenuItemNovo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemNovoActionPerformed(evt);
            }
        });
        jMenuArquivo.add(jMenuItemNovo);
        jMenuArquivo.add(jSeparator1);

        jMenuItemAbrir.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_O, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemAbrir.setText("Abrir");
        jMenuItemAbrir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemAbrirActionPerformed(evt);
            }
        });
        jMenuArquivo.add(jMenuItemAbrir);

        jMenuItemSalvar.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemSalvar.setText("Salvar");
        jMenuItemSalvar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemSalvarActionPerformed(evt);
            }
        });
        jMenuArquivo.add(jMenuItemSalvar);

        jMenuItemSalvarComo.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK | java.awt.event.InputEvent.SHIFT_MASK));
        jMenuItemSalvarComo.setText("Salvar Como");
        jMenuItemSalvarComo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemSalvarComoActionPerformed(evt);
            }
        });
        jMenuArquivo.add(jMenuItemSalvarComo);
        jMenuArquivo.add(jSeparator2);

        jMenuItemSair.setText("Sair");
        jMenuItemSair.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemSairActionPerformed(evt);
            }
        });
        jMenuArquivo.add(jMenuItemSair);

        jMenuBar.add(jMenuArquivo);

        jMenuEditar.setText("Editar");

        jMenuItemOpcoes.setText("Opções");
        jMenuItemOpcoes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemOpcoesActionPerformed(evt);
            }
        });
        jMenuEditar.add(jMenuItemOpcoes);

        jMenuBar.add(jMenuEditar);

        jMenuVisualizacao.setText("Visualização");

        // buttonGroup2 holds the three wireframe items. WireFrame starts selected, matching the
        // WIREFRAME start value of both mode fields.
        buttonGroup2.add(jRadioButtonMenuItemWireFrame);
        jRadioButtonMenuItemWireFrame.setSelected(true);
        jRadioButtonMenuItemWireFrame.setText("WireFrame");
        jRadioButtonMenuItemWireFrame.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemWireFrameActionPerformed(evt);
            }
        });
        jMenuVisualizacao.add(jRadioButtonMenuItemWireFrame);

        buttonGroup2.add(jRadioButtonMenuItemWireFrameOcultacaoFaces);
        jRadioButtonMenuItemWireFrameOcultacaoFaces.setText("WireFrame Ocultação de Faces");
        jRadioButtonMenuItemWireFrameOcultacaoFaces.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemWireFrameOcultacaoFacesActionPerformed(evt);
            }
        });
        jMenuVisualizacao.add(jRadioButtonMenuItemWireFrameOcultacaoFaces);

        buttonGroup2.add(jRadioButtonMenuItemWireFrameSombreamentoConstante);
        jRadioButtonMenuItemWireFrameSombreamentoConstante.setText("WireFrame Sombreamento Constante");
        jRadioButtonMenuItemWireFrameSombreamentoConstante.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemWireFrameSombreamentoConstanteActionPerformed(evt);
            }
        });
        jMenuVisualizacao.add(jRadioButtonMenuItemWireFrameSombreamentoConstante);
        jMenuVisualizacao.add(jSeparator3);

        // buttonGroup1 holds Gouraud and Phong and starts with neither selected. menuGouraud and
        // menuPhong clear it when shading is switched off.
        buttonGroup1.add(jRadioButtonMenuItemGouraud);
        jRadioButtonMenuItemGouraud.setText("Gouraud");
        jRadioButtonMenuItemGouraud.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemGouraudActionPerformed(evt);
            }
        });
        jMenuVisualizacao.add(jRadioButtonMenuItemGouraud);

        buttonGroup1.add(jRadioButtonMenuItemPhong);
        jRadioButtonMenuItemPhong.setText("Phong");
        jRadioButtonMenuItemPhong.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemPhongActionPerformed(evt);
            }
        });
        jMenuVisualizacao.add(jRadioButtonMenuItemPhong);
        jMenuVisualizacao.add(jSeparator4);

        jMenuZBuffer.setText("Z-Buffer");

        jMenuItemZBufferGouraud.setText("Gouraud");
        jMenuItemZBufferGouraud.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemZBufferGouraudActionPerformed(evt);
            }
        });
        jMenuZBuffer.add(jMenuItemZBufferGouraud);

        jMenuItemZBufferPhong.setText("Phong");
        jMenuItemZBufferPhong.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemZBufferPhongActionPerformed(evt);
            }
        });
        jMenuZBuffer.add(jMenuItemZBufferPhong);

        jMenuVisualizacao.add(jMenuZBuffer);

        jMenuBar.add(jMenuVisualizacao);

        setJMenuBar(jMenuBar);

        // pack sizes the frame from its preferred sizes. The constructor then replaces this with
        // setSize(800, 600).
        pack();
    }

    private void jMenuItemOpcoesActionPerformed(java.awt.event.ActionEvent evt) {
        // The parameters object comes from the controller's Ambiente. Reprojection and repaint run
        // as soon as the JanelaParametros constructor returns.
        new JanelaParametros(this, true, control.getAmbiente().getParam());

        AtualizarConfiguracoes();
    }

    private void formComponentResized(java.awt.event.ComponentEvent evt) {
        // The only path from a frame resize to the controller's view size.
        formResize();
    }

    private void jButtonPrismaActionPerformed(java.awt.event.ActionEvent evt) {
        botaoPrisma();
    }

    private void jButtonPiramideActionPerformed(java.awt.event.ActionEvent evt) {
        botaoPiramide();
    }

    private void jButtonConeActionPerformed(java.awt.event.ActionEvent evt) {
        botaoCone();
    }

    private void jButtonCilindroActionPerformed(java.awt.event.ActionEvent evt) {
        botaoCilindro();
    }

    private void jButtonEsferaActionPerformed(java.awt.event.ActionEvent evt) {
        botaoEsfera();
    }

    private void jSpinnerNroSegmentosStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnerNroSegmentos();
    }

    private void jSpinnerRaioStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnerRaio();
    }

    private void jSpinnerKaRStateChanged(javax.swing.event.ChangeEvent evt) {
        // The string keys passed to spinnersPropriedades must match those it tests. A mismatched
        // key changes nothing but still triggers the Gouraud update and repaint.
        spinnersPropriedades("KaR");
    }

    private void jSpinnerKaGStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersPropriedades("KaG");
    }

    private void jSpinnerKaBStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersPropriedades("KaB");
    }

    private void jButtonRedimensionarActionPerformed(java.awt.event.ActionEvent evt) {
        // The transform tools only switch the controller's option. No repaint, field refresh or
        // panel change follows, unlike Selecionar.
        control.setOpcaoRedimensionar();
    }

    private void jButtonSelecionarActionPerformed(java.awt.event.ActionEvent evt) {
        botaoSelecionar();
    }

    private void jButtonTransladarActionPerformed(java.awt.event.ActionEvent evt) {
        control.setOpcaoTransladar();
    }

    private void jButtonRotacionarActionPerformed(java.awt.event.ActionEvent evt) {
        control.setOpcaoRotacionar();
    }

    private void jSpinnerKdRStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersPropriedades("KdR");
    }

    private void jSpinnerKdGStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersPropriedades("KdG");
    }

    private void jSpinnerKdBStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersPropriedades("KdB");
    }

    private void jSpinnerKsRStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersPropriedades("KsR");
    }

    private void jSpinnerKsGStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersPropriedades("KsG");
    }

    private void jSpinnerKsBStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersPropriedades("KsB");
    }

    private void jTabbedPane1MouseClicked(java.awt.event.MouseEvent evt) {
        // Clicking a tab clears the current tool or object option, so a pending creation mode does
        // not carry over into another tab.
        desativarBotao();
    }

    private void jMenuItemNovoActionPerformed(java.awt.event.ActionEvent evt) {
        menuNovo();
    }

    private void jMenuItemAbrirActionPerformed(java.awt.event.ActionEvent evt) {
        menuAbrir();
    }

    private void jMenuItemSalvarActionPerformed(java.awt.event.ActionEvent evt) {
        menuSalvar();
    }

    private void jMenuItemSalvarComoActionPerformed(java.awt.event.ActionEvent evt) {
        menuSalvarComo();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // Closing the window and choosing Sair take the same path, including the save prompt.
        menuSair();
    }

    private void jMenuItemSairActionPerformed(java.awt.event.ActionEvent evt) {
        menuSair();
    }

    private void jRadioButtonMenuItemWireFrameActionPerformed(java.awt.event.ActionEvent evt) {
        menuWireFrame();
    }

    private void jRadioButtonMenuItemWireFrameOcultacaoFacesActionPerformed(java.awt.event.ActionEvent evt) {
        menuWireFrameOcultacaoFaces();
    }

    private void jRadioButtonMenuItemWireFrameSombreamentoConstanteActionPerformed(java.awt.event.ActionEvent evt) {
        menuWireFrameSombreamentoConstante();
    }

    private void jRadioButtonMenuItemGouraudActionPerformed(java.awt.event.ActionEvent evt) {
        menuGouraud();
    }

    private void jRadioButtonMenuItemPhongActionPerformed(java.awt.event.ActionEvent evt) {
        menuPhong();
    }

    private void jSpinnerNStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersPropriedades("N");
    }

    private void jButtonCorObjetoActionPerformed(java.awt.event.ActionEvent evt) {
        botaoCorObjeto();
    }

    private void jMenuItemZBufferGouraudActionPerformed(java.awt.event.ActionEvent evt) {
        menuZBufferGouraud();
    }

    private void jMenuItemZBufferPhongActionPerformed(java.awt.event.ActionEvent evt) {
        menuZBufferPhong();
    }

    private void jCheckBoxMostrarPontosActionPerformed(java.awt.event.ActionEvent evt) {
        checkboxMostrarPontos();
    }

    private void jSpinnerIrLuzAmbienteStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersAmbiente("IrAmbiente");
    }

    private void jSpinnerIgLuzAmbienteStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersAmbiente("IgAmbiente");
    }

    private void jSpinnerIbLuzAmbienteStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersAmbiente("IbAmbiente");
    }

    private void jSpinnerXFonteDeLuzStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersAmbiente("XFonteLuz");
    }

    private void jSpinnerYFonteDeLuzStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersAmbiente("YFonteLuz");
    }

    private void jSpinnerZFonteDeLuzStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersAmbiente("ZFonteLuz");
    }

    private void jSpinnerIrFonteDeLuzStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersAmbiente("IrFonteLuz");
    }
    private void jSpinnerIgFonteDeLuzStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersAmbiente("IgFonteLuz");
    }

    private void jSpinnerIbFonteDeLuzStateChanged(javax.swing.event.ChangeEvent evt) {
        spinnersAmbiente("IbFonteLuz");
    }

    private void jComboBoxSelecaoObjetosActionPerformed(java.awt.event.ActionEvent evt) {
        // The cast holds because the combo's models are built from the controller's list of names.
        // An empty selection also passes through here as a String.
        selecionarObjetoPorNome((String)jComboBoxSelecaoObjetos.getSelectedItem());
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        try {
            // A look-and-feel failure is ignored, and the default Swing look stays in place.
            javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        }

        // The frame is built and shown on the event dispatch thread. Its constructor, and thus the
        // controller, run there too.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new FramePrincipal().setVisible(true);
            }
        });
    }

    /**
     * Gives the views the same controller instance the frame uses, so their drawing and the
     * frame's edits share one scene.
     */
    public Controlador getControlador() {
        return control;
    }

    /**
     * Wireframe mode, 1 to 3, as set by the buttonGroup2 items.
     */
    public int getVisualizacao() {
        return visualizacao;
    }

    /**
     * May also return GOURAUD or PHONG. Otherwise it equals getVisualizacao.
     */
    public int getVisualizacaoPerspectiva() {
        return visualizacao_perspectiva;
    }
    
    /**
     * Read live from the checkbox with no copy kept. The checkbox's own action only repaints.
     */
    public boolean getShowPoints() {
        return jCheckBoxMostrarPontos.isSelected();
    }

    private void spinnersPropriedades(final String strSpinner) {

        // Nothing runs while atualizaCampos is loading values, not even the Gouraud update. A
        // programmatic load therefore leaves the controller's data untouched.
        if(stateChanged){
            if(strSpinner.equals("KaR") )
                control.setKaR((Double)jSpinnerKaR.getValue());
            else if(strSpinner.equals("KaG") )
                control.setKaG((Double)jSpinnerKaG.getValue());
            else if(strSpinner.equals("KaB") )
                control.setKaB((Double)jSpinnerKaB.getValue());
            else if(strSpinner.equals("KsR") )
                control.setKsR((Double)jSpinnerKsR.getValue());
            else if(strSpinner.equals("KsG") )
                control.setKsG((Double)jSpinnerKsG.getValue());
            else if(strSpinner.equals("KsB") )
                control.setKsB((Double)jSpinnerKsB.getValue());
            else if(strSpinner.equals("KdR") )
                control.setKdR((Double)jSpinnerKdR.getValue());
            else if(strSpinner.equals("KdG") )
                control.setKdG((Double)jSpinnerKdG.getValue());
            else if(strSpinner.equals("KdB") )
                control.setKdB((Double)jSpinnerKdB.getValue());
            else if(strSpinner.equals("N") )
                control.setN((Double)jSpinnerN.getValue());


            // Runs after any coefficient or n change, so the Gouraud data matches the new material
            // values before the repaint.
            control.atualizaGouraud();

            AtualizarJanelas();
        }
    }
        
    // Variables declaration - do not modify
    private javax.swing.ButtonGroup buttonGroup1;
    /**
     * buttonGroup1 (Gouraud, Phong) and buttonGroup2 (the wireframe items) keep two independent
     * selections. That is why a wireframe mode and a shading mode can be ticked at the same time.
     */
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.JButton jButtonCilindro;
    private javax.swing.JButton jButtonCone;
    private javax.swing.JButton jButtonCorObjeto;
    private javax.swing.JButton jButtonEsfera;
    private javax.swing.JButton jButtonPiramide;
    private javax.swing.JButton jButtonPrisma;
    private javax.swing.JButton jButtonRedimensionar;
    private javax.swing.JButton jButtonRotacionar;
    private javax.swing.JButton jButtonSelecionar;
    private javax.swing.JButton jButtonTransladar;
    private javax.swing.JCheckBox jCheckBoxMostrarPontos;
    /**
     * Its model is replaced, never edited in place, each time the object list may have changed: on
     * Abrir, Novo, key events and mouse clicks.
     */
    private javax.swing.JComboBox jComboBoxSelecaoObjetos;
    private javax.swing.JLabel jLabelCor;
    private javax.swing.JLabel jLabelIbFonteDeLuz;
    private javax.swing.JLabel jLabelIbLuzAmbiente1;
    private javax.swing.JLabel jLabelIgFonteDeLuz;
    private javax.swing.JLabel jLabelIgLuzAmbiente;
    private javax.swing.JLabel jLabelIrFonteDeLuz;
    private javax.swing.JLabel jLabelIrLuzAmbiente;
    private javax.swing.JLabel jLabelKaB;
    private javax.swing.JLabel jLabelKaG;
    private javax.swing.JLabel jLabelKaR;
    private javax.swing.JLabel jLabelKdB;
    private javax.swing.JLabel jLabelKdG;
    private javax.swing.JLabel jLabelKdR;
    private javax.swing.JLabel jLabelKsB;
    private javax.swing.JLabel jLabelKsG;
    private javax.swing.JLabel jLabelKsR;
    private javax.swing.JLabel jLabelN;
    private javax.swing.JLabel jLabelRaio;
    private javax.swing.JLabel jLabelSegmentos;
    private javax.swing.JLabel jLabelXFonteDeLuz;
    private javax.swing.JLabel jLabelYFonteDeLuz;
    private javax.swing.JLabel jLabelZFonteDeLuz;
    private javax.swing.JMenu jMenuArquivo;
    private javax.swing.JMenuBar jMenuBar;
    private javax.swing.JMenu jMenuEditar;
    private javax.swing.JMenuItem jMenuItemAbrir;
    private javax.swing.JMenuItem jMenuItemNovo;
    private javax.swing.JMenuItem jMenuItemOpcoes;
    private javax.swing.JMenuItem jMenuItemSair;
    private javax.swing.JMenuItem jMenuItemSalvar;
    private javax.swing.JMenuItem jMenuItemSalvarComo;
    private javax.swing.JMenuItem jMenuItemZBufferGouraud;
    private javax.swing.JMenuItem jMenuItemZBufferPhong;
    private javax.swing.JMenu jMenuVisualizacao;
    private javax.swing.JMenu jMenuZBuffer;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanelAbaLateral;
    private javax.swing.JPanel jPanelAmbiente;
    private javax.swing.JPanel jPanelCorN;
    private javax.swing.JPanel jPanelCorObjeto;
    private javax.swing.JPanel jPanelFerramentas;
    private javax.swing.JPanel jPanelInternoScroll;
    private javax.swing.JPanel jPanelJanelas;
    private javax.swing.JPanel jPanelKa;
    private javax.swing.JPanel jPanelKd;
    private javax.swing.JPanel jPanelKs;
    private javax.swing.JPanel jPanelObjetos;
    private javax.swing.JPanel jPanelPropriedades;
    private javax.swing.JPanel jPanelRaioSegmentos;
    private javax.swing.JPanel jPanelScroll;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemGouraud;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemPhong;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemWireFrame;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemWireFrameOcultacaoFaces;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemWireFrameSombreamentoConstante;
    /**
     * Its visibility signals whether property editing is available. It is shown by the object
     * buttons and by a controller selection, and hidden by Selecionar or when nothing is selected.
     */
    private javax.swing.JScrollPane jScrollPanePropriedades;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSpinner jSpinnerIbFonteDeLuz;
    private javax.swing.JSpinner jSpinnerIbLuzAmbiente;
    private javax.swing.JSpinner jSpinnerIgFonteDeLuz;
    private javax.swing.JSpinner jSpinnerIgLuzAmbiente;
    private javax.swing.JSpinner jSpinnerIrFonteDeLuz;
    private javax.swing.JSpinner jSpinnerIrLuzAmbiente;
    private javax.swing.JSpinner jSpinnerKaB;
    private javax.swing.JSpinner jSpinnerKaG;
    private javax.swing.JSpinner jSpinnerKaR;
    private javax.swing.JSpinner jSpinnerKdB;
    private javax.swing.JSpinner jSpinnerKdG;
    private javax.swing.JSpinner jSpinnerKdR;
    private javax.swing.JSpinner jSpinnerKsB;
    private javax.swing.JSpinner jSpinnerKsG;
    private javax.swing.JSpinner jSpinnerKsR;
    private javax.swing.JSpinner jSpinnerN;
    /**
     * Enabled or disabled by atualizaCampos from the selected object's type, as well as by the
     * object buttons.
     */
    private javax.swing.JSpinner jSpinnerNroSegmentos;
    private javax.swing.JSpinner jSpinnerRaio;
    private javax.swing.JSpinner jSpinnerXFonteDeLuz;
    private javax.swing.JSpinner jSpinnerYFonteDeLuz;
    private javax.swing.JSpinner jSpinnerZFonteDeLuz;
    private javax.swing.JTabbedPane jTabbedPane1;
    /**
     * The four views are declared as JPanel, which is why formResize casts them back to Janela
     * before reading their size.
     */
    private javax.swing.JPanel janelaDireita;
    private javax.swing.JPanel janelaFrente;
    private javax.swing.JPanel janelaPerspectiva;
    private javax.swing.JPanel janelaTopo;
    // End of variables declaration

}
