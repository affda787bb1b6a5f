/*
 * Builds and runs a Swing dialog that edits, in place, the viewing parameters held by a Parametros
 * object and makes the owning FramePrincipal refresh after each edit. The constructor creates and
 * lays out the widgets, fills the spinners and read-only text fields from param, and then shows
 * the dialog. Each spinner's change listener copies its new Integer value into param and then
 * calls the frame's AtualizarConfiguracoes and AtualizarJanelas, in that order. The near and far
 * spinners share one handler that also recomputes the displayed Dz and zMin. Closing the window
 * copies all spinners into param once more before the dialog is disposed.
 */
package configuracoes;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import principal.FramePrincipal;

/**
 * Holds two pieces of shared state, param and pai, which every change handler uses. Modality comes
 * from the caller: with modal true the dialog blocks input to the parent frame while it is open.
 */
public class JanelaParametros extends JDialog {

    /**
     * The caller's Parametros instance, held by reference, so each setter call below changes the
     * caller's object directly rather than a private copy.
     */
    Parametros param;
    /**
     * The parent frame, cast from the constructor's Frame argument. Each change handler calls its
     * two refresh methods after writing to param.
     */
    FramePrincipal pai;

    /**
     * param must be non-null, because its getters are called at once. parent must be a
     * FramePrincipal: the cast throws ClassCastException for any other Frame. A null parent leaves
     * pai null, so the first handler that runs throws NullPointerException.
     */
    public JanelaParametros(Frame parent, boolean modal,Parametros param) {
        super(parent, modal);
        // Must run first, because it creates the widgets the following lines fill. It only
        // registers the listeners, and they do nothing until a spinner value changes.
        initComponents();
        
        // Both fields are assigned before any setValue call, because each setValue that changes a
        // spinner's value fires that spinner's handler immediately, and every handler dereferences
        // param and pai.
        this.param=param;
        pai=(FramePrincipal)parent;
        
        // Each spinner starts at the default JSpinner Integer 0, so setValue with a non-zero value
        // fires its handler. The handler writes the value just read from param back into it and
        // refreshes the frame once; a value of 0 fires nothing. Example: VRPx 5 gives one
        // stateChanged, then setVRPx(5), then the two frame calls.
        campoVRPx.setValue(param.getVRPx());
        campoVRPy.setValue(param.getVRPy());
        campoVRPz.setValue(param.getVRPz());
        campoPx.setValue(param.getPx());
        campoPy.setValue(param.getPy());
        campoPz.setValue(param.getPz());
        campoYx.setValue(param.getYx());
        campoYy.setValue(param.getYy());
        campoYz.setValue(param.getYz());
        // Setting near fires Changed while the far spinner may still hold 0. That pass divides by
        // zero in double arithmetic and briefly shows Infinity. Setting far on the next line fires
        // Changed again with both real values.
        campoNear.setValue(param.getNear());
        campoFar.setValue(param.getFar());
        
        // The zMin text comes from param, not from the spinners. It replaces whatever Changed
        // wrote while near and far were being loaded.
        String exibida=new Double(param.getZMin()).toString();
        // Keeps at most the first 8 characters of Double.toString. For example, 0.3333333333333333
        // becomes 0.333333, while 0.25 stays 0.25 because it is shorter than 8.
        campoZMin.setText(exibida.substring(0,exibida.length()>8?8:exibida.length()));
        
        // These five spinners follow the same pattern: each non-zero load fires its own handler,
        // which stores the value through the matching setter and refreshes the frame.
        campoCU.setValue(param.getCu());
        campoCV.setValue(param.getCv());
        campoSU.setValue(param.getSu());
        campoSV.setValue(param.getSv());
        campoDistanciaPlanoProjecao.setValue(param.getD());
        
        // The text fields are filled only here, from param's integer getters, as plain decimal
        // text such as -5. Of them, only campoDz is rewritten later (by Changed). Dx, Dy and the
        // four ViewPort fields keep the values they had when the dialog opened.
        campoDx.setText(new Integer(param.getDx()).toString());
        campoDy.setText(new Integer(param.getDy()).toString());
        campoDz.setText(new Integer(param.getDz()).toString());
        campoXmin.setText(new Integer(param.getXMin()).toString());
        campoYmin.setText(new Integer(param.getYMin()).toString());
        campoXmax.setText(new Integer(param.getXMax()).toString());
        campoYmax.setText(new Integer(param.getYMax()).toString());
        
        // For a modal dialog, setVisible(true) blocks until the dialog is hidden or disposed, so
        // the constructor does not return to its caller until the user closes the window. When
        // non-modal, it returns at once.
        setVisible(true);
    }

/**
 * Creates every widget, wires the spinner listeners, and arranges seven titled panels on the
 * content pane with GridBagLayout. Each add gets a fresh GridBagConstraints, so no gridx, fill or
 * ipadx setting carries over from one widget to the next.
 */
private void initComponents() {//GEN-BEGIN:initComponents
     // All widgets are created before any is configured or added, so the steps below can refer to
     // any of them regardless of order.
     painelVRP = new JPanel();
     rotuloX = new JLabel();
     rotuloY = new JLabel();
     rotuloZ = new JLabel();
     campoVRPx = new JSpinner();
     campoVRPy = new JSpinner();
     campoVRPz = new JSpinner();
     painelP = new JPanel();
     rotuloX1 = new JLabel();
     rotuloY1 = new JLabel();
     rotuloZ1 = new JLabel();
     campoPx = new JSpinner();
     campoPy = new JSpinner();
     campoPz = new JSpinner();
     painelY = new JPanel();
     rotuloX2 = new JLabel();
     rotuloY2 = new JLabel();
     rotuloZ2 = new JLabel();
     campoYx = new JSpinner();
     campoYy = new JSpinner();
     campoYz = new JSpinner();
     painelViewPort = new JPanel();
     rotuloXMin = new JLabel();
     rotuloYMin = new JLabel();
     rotuloXMax = new JLabel();
     rotuloyMax = new JLabel();
     campoXmin = new JTextField();
     campoYmin = new JTextField();
     campoXmax = new JTextField();
     campoYmax = new JTextField();
     painelWindow = new JPanel();
     rotuloCU = new JLabel();
     rotuloCV = new JLabel();
     rotuloSU = new JLabel();
     SV = new JLabel();
     campoCU = new JSpinner();
     campoCV = new JSpinner();
     campoSU = new JSpinner();
     campoSV = new JSpinner();
     painelPlanos = new JPanel();
     campoZMin = new JTextField();
     rotuloNear = new JLabel();
     rotuloFar = new JLabel();
     rotuloZMin = new JLabel();
     campoNear = new JSpinner();
     campoFar = new JSpinner();
     painelDistancias = new JPanel();
     campoDx = new JTextField();
     rotuloXMin1 = new JLabel();
     rotuloYMin1 = new JLabel();
     rotuloXMax1 = new JLabel();
     campoDy = new JTextField();
     campoDz = new JTextField();
     rotuloyMax1 = new JLabel();
     campoDistanciaPlanoProjecao = new JSpinner();

     // Closing disposes the dialog, but the windowClosing listener registered below runs first.
     // This way param still receives the final spinner values before the window goes away.
     setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
     setTitle("Parametros de Configurações");
     setBackground(Color.white);
     setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
     setResizable(false);
     addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent evt) {
               JanelaFechando(evt);
          }
     });
     // The content pane and each panel have their own GridBagLayout. Inside a panel, labels sit in
     // column 0 and their spinner or text field in column 1 of the same row.
     getContentPane().setLayout(new GridBagLayout());

     painelVRP.setBorder(BorderFactory.createTitledBorder("VRP"));
     painelVRP.setLayout(new GridBagLayout());

     rotuloX.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloX.setText("x");
     GridBagConstraints gridBagConstraints1;
     gridBagConstraints1 = new GridBagConstraints();
     // Only the row-0 label of each panel gets ipadx. Column width follows the widest member, so
     // this widens column 0 for every row of the panel.
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 0;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     gridBagConstraints1.ipadx = 10;
     painelVRP.add(rotuloX, gridBagConstraints1);

     rotuloY.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloY.setText("y");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     painelVRP.add(rotuloY, gridBagConstraints1);

     rotuloZ.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloZ.setText("z");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 2;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     painelVRP.add(rotuloZ, gridBagConstraints1);

     // Each spinner forwards to a handler named after it through its own anonymous listener. The
     // only exception is near and far, which share Changed.
     campoVRPx.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               campoVRPxStateChanged(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 0;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelVRP.add(campoVRPx, gridBagConstraints1);

     campoVRPy.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               campoVRPyStateChanged(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelVRP.add(campoVRPy, gridBagConstraints1);

     campoVRPz.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               campoVRPzStateChanged(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 2;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelVRP.add(campoVRPz, gridBagConstraints1);

     // No gridx or gridy is set, so the panel takes the RELATIVE defaults and is placed after the
     // previously added component. VRP, P and Y are added in that order.
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     getContentPane().add(painelVRP, gridBagConstraints1);

     // Same label-and-spinner arrangement as VRP, with three rows for x, y and z.
     painelP.setBorder(BorderFactory.createTitledBorder("P"));
     painelP.setLayout(new GridBagLayout());

     rotuloX1.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloX1.setText("x");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 0;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     gridBagConstraints1.ipadx = 10;
     painelP.add(rotuloX1, gridBagConstraints1);

     rotuloY1.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloY1.setText("y");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     painelP.add(rotuloY1, gridBagConstraints1);

     rotuloZ1.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloZ1.setText("z");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 2;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     painelP.add(rotuloZ1, gridBagConstraints1);

     campoPx.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               campoPxStateChanged(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 0;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelP.add(campoPx, gridBagConstraints1);

     campoPy.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               campoPyStateChanged(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelP.add(campoPy, gridBagConstraints1);

     campoPz.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               campoPzStateChanged(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 2;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelP.add(campoPz, gridBagConstraints1);

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     getContentPane().add(painelP, gridBagConstraints1);

     // Same arrangement again. Its x spinner fills BOTH while y and z fill HORIZONTAL; this only
     // affects how the spinner stretches inside its cell.
     painelY.setBorder(BorderFactory.createTitledBorder("Y"));
     painelY.setLayout(new GridBagLayout());

     rotuloX2.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloX2.setText("x");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 0;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     gridBagConstraints1.ipadx = 10;
     painelY.add(rotuloX2, gridBagConstraints1);

     rotuloY2.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloY2.setText("y");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     painelY.add(rotuloY2, gridBagConstraints1);

     rotuloZ2.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloZ2.setText("z");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 2;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     painelY.add(rotuloZ2, gridBagConstraints1);

     campoYx.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               campoYxStateChanged(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 0;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     gridBagConstraints1.ipadx = 25;
     painelY.add(campoYx, gridBagConstraints1);

     campoYy.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               campoYyStateChanged(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelY.add(campoYy, gridBagConstraints1);

     campoYz.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               campoYzStateChanged(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 2;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelY.add(campoYz, gridBagConstraints1);

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     getContentPane().add(painelY, gridBagConstraints1);

     // Four rows of labels and read-only integer fields. No listener is attached here, so this
     // panel never changes after the constructor fills it.
     painelViewPort.setBorder(BorderFactory.createTitledBorder("ViewPort"));
     painelViewPort.setLayout(new GridBagLayout());

     rotuloXMin.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloXMin.setText("xMin");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 0;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     gridBagConstraints1.ipadx = 10;
     painelViewPort.add(rotuloXMin, gridBagConstraints1);

     rotuloYMin.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloYMin.setText("yMin");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     painelViewPort.add(rotuloYMin, gridBagConstraints1);

     rotuloXMax.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloXMax.setText("xMax");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 2;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     painelViewPort.add(rotuloXMax, gridBagConstraints1);

     rotuloyMax.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloyMax.setText("yMax");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 3;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     painelViewPort.add(rotuloyMax, gridBagConstraints1);

     // Non-editable, disabled and non-focusable, so the user can neither type into these fields
     // nor tab to them. Only code writes them, through setText.
     campoXmin.setEditable(false);
     campoXmin.setHorizontalAlignment(SwingConstants.RIGHT);
     campoXmin.setEnabled(false);
     campoXmin.setFocusable(false);
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 0;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 46;
     painelViewPort.add(campoXmin, gridBagConstraints1);

     campoYmin.setEditable(false);
     campoYmin.setHorizontalAlignment(SwingConstants.RIGHT);
     campoYmin.setEnabled(false);
     campoYmin.setFocusable(false);
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelViewPort.add(campoYmin, gridBagConstraints1);

     campoXmax.setEditable(false);
     campoXmax.setHorizontalAlignment(SwingConstants.RIGHT);
     campoXmax.setEnabled(false);
     campoXmax.setFocusable(false);
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 2;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelViewPort.add(campoXmax, gridBagConstraints1);

     campoYmax.setEditable(false);
     campoYmax.setHorizontalAlignment(SwingConstants.RIGHT);
     campoYmax.setEnabled(false);
     campoYmax.setFocusable(false);
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 3;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 33;
     painelViewPort.add(campoYmax, gridBagConstraints1);

     // Pinned to column 0 of row 1 of the content pane.
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     getContentPane().add(painelViewPort, gridBagConstraints1);

     // Four rows, labelled cu, cv, su and sv, each paired with an editable spinner in column 1.
     painelWindow.setBorder(BorderFactory.createTitledBorder("Window"));
     painelWindow.setLayout(new GridBagLayout());

     rotuloCU.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloCU.setText("cu");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 0;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     gridBagConstraints1.ipadx = 10;
     painelWindow.add(rotuloCU, gridBagConstraints1);

     rotuloCV.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloCV.setText("cv");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     painelWindow.add(rotuloCV, gridBagConstraints1);

     rotuloSU.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloSU.setText("su");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 2;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     painelWindow.add(rotuloSU, gridBagConstraints1);

     // SV is the label of row 3; the spinner beside it is campoSV.
     SV.setHorizontalAlignment(SwingConstants.CENTER);
     SV.setText("sv");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 3;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     painelWindow.add(SV, gridBagConstraints1);

     campoCU.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               campoCUStateChanged(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 0;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelWindow.add(campoCU, gridBagConstraints1);

     campoCV.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               campoCVStateChanged(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelWindow.add(campoCV, gridBagConstraints1);

     campoSU.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               campoSUStateChanged(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 2;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelWindow.add(campoSU, gridBagConstraints1);

     campoSV.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               campoSVStateChanged(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 3;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelWindow.add(campoSV, gridBagConstraints1);

     // Placed beside ViewPort, in column 1 of row 1.
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     getContentPane().add(painelWindow, gridBagConstraints1);

     // Near and far are editable spinners in rows 0 and 1. Row 2 shows zMin read-only, as text.
     painelPlanos.setBorder(BorderFactory.createTitledBorder("Planos"));
     painelPlanos.setLayout(new GridBagLayout());

     // zMin is shown, not edited. Changed derives it from the near and far spinners, and this
     // dialog never writes it back into param.
     campoZMin.setEditable(false);
     campoZMin.setHorizontalAlignment(SwingConstants.RIGHT);
     campoZMin.setEnabled(false);
     campoZMin.setFocusable(false);
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 2;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelPlanos.add(campoZMin, gridBagConstraints1);

     rotuloNear.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloNear.setText("(n)ear");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 0;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     gridBagConstraints1.ipadx = 10;
     painelPlanos.add(rotuloNear, gridBagConstraints1);

     rotuloFar.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloFar.setText("(f)ar");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     painelPlanos.add(rotuloFar, gridBagConstraints1);

     rotuloZMin.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloZMin.setText("zMin");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 2;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     painelPlanos.add(rotuloZMin, gridBagConstraints1);

     // Near and far both use Changed, which reads the event source to decide which of the two
     // values to store in param.
     campoNear.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               Changed(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 0;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelPlanos.add(campoNear, gridBagConstraints1);

     campoFar.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               Changed(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelPlanos.add(campoFar, gridBagConstraints1);

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     getContentPane().add(painelPlanos, gridBagConstraints1);

     // Row 0 holds the editable spinner labelled Plano Projeção. Rows 1 to 3 hold the read-only
     // Dx, Dy and Dz fields.
     painelDistancias.setBorder(BorderFactory.createTitledBorder("Distâncias"));
     painelDistancias.setLayout(new GridBagLayout());

     campoDx.setEditable(false);
     campoDx.setHorizontalAlignment(SwingConstants.RIGHT);
     campoDx.setEnabled(false);
     campoDx.setFocusable(false);
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelDistancias.add(campoDx, gridBagConstraints1);

     // rotuloXMin1, rotuloYMin1, rotuloXMax1 and rotuloyMax1 label rows 0 to 3 of this panel.
     // Their text, not their names, shows the row each one belongs to.
     rotuloXMin1.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloXMin1.setText("Plano Projeção");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 0;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     gridBagConstraints1.ipadx = 10;
     painelDistancias.add(rotuloXMin1, gridBagConstraints1);

     rotuloYMin1.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloYMin1.setText("Dx");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     painelDistancias.add(rotuloYMin1, gridBagConstraints1);

     rotuloXMax1.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloXMax1.setText("Dy");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 2;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     painelDistancias.add(rotuloXMax1, gridBagConstraints1);

     campoDy.setEditable(false);
     campoDy.setHorizontalAlignment(SwingConstants.RIGHT);
     campoDy.setEnabled(false);
     campoDy.setFocusable(false);
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 2;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelDistancias.add(campoDy, gridBagConstraints1);

     campoDz.setEditable(false);
     campoDz.setHorizontalAlignment(SwingConstants.RIGHT);
     campoDz.setEnabled(false);
     campoDz.setFocusable(false);
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 3;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelDistancias.add(campoDz, gridBagConstraints1);

     rotuloyMax1.setHorizontalAlignment(SwingConstants.CENTER);
     rotuloyMax1.setText("Dz");
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 0;
     gridBagConstraints1.gridy = 3;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     painelDistancias.add(rotuloyMax1, gridBagConstraints1);

     // Writes through setD and refreshes the frame. Dx, Dy and Dz in the same panel are not
     // recalculated when this spinner changes.
     campoDistanciaPlanoProjecao.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent evt) {
               campoDistanciaPlanoProjecaoStateChanged(evt);
          }
     });

     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 0;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints1.ipadx = 25;
     painelDistancias.add(campoDistanciaPlanoProjecao, gridBagConstraints1);

     // Placed in column 2 of row 1 and spans two columns.
     gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 2;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.gridwidth = 2;
     gridBagConstraints1.fill = GridBagConstraints.BOTH;
     getContentPane().add(painelDistancias, gridBagConstraints1);

     // Center the window
     Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
     // Fixed bounds of 413 by 262 pixels, centred on the default screen; setResizable(false) above
     // keeps that size. Integer division drops the remainder, so on a 1920 by 1080 screen the
     // origin is (753, 409).
     setBounds((screenSize.width-413)/2, (screenSize.height-262)/2, 413, 262);
}//GEN-END:initComponents

    /**
     * Runs only when the user asks to close the window. It copies every spinner into param again,
     * repeating what their handlers already wrote.
     */
    private void JanelaFechando(WindowEvent evt) {//GEN-FIRST:event_JanelaFechando
        // Unlike the change handlers, these writes are not followed by the frame's refresh calls,
        // and the shown Dz and zMin are not stored. Each cast holds only while the spinner's value
        // is an Integer, which is the type the default JSpinner number model uses.
        param.setVRPx((Integer)campoVRPx.getValue());
        param.setVRPy((Integer)campoVRPy.getValue());
        param.setVRPz((Integer)campoVRPz.getValue());
        param.setPx((Integer)campoPx.getValue());
        param.setPy((Integer)campoPy.getValue());
        param.setPz((Integer)campoPz.getValue());
        param.setYx((Integer)campoYx.getValue());
        param.setYy((Integer)campoYy.getValue());
        param.setYz((Integer)campoYz.getValue());
        param.setNear((Integer)campoNear.getValue());
        param.setFar((Integer)campoFar.getValue());
        param.setCu((Integer)campoCU.getValue());
        param.setCv((Integer)campoCV.getValue());
        param.setSu((Integer)campoSU.getValue());
        param.setSv((Integer)campoSV.getValue());
        param.setD((Integer)campoDistanciaPlanoProjecao.getValue());
    }//GEN-LAST:event_JanelaFechando

    /**
     * Recomputes the displayed Dz as far minus near, and zMin as near divided by far, from the
     * spinners' current values rather than from param. Example: near 10 and far 30 give Dz 20 and
     * zMin 0.3333333333333333, shown as 0.333333.
     */
    private void Changed(ChangeEvent evt) {//GEN-FIRST:event_Changed
        // Plain int subtraction. The result goes only into the read-only Dz field and is never
        // stored in param by this dialog.
        campoDz.setText(new Integer(((Integer)campoFar.getValue()).intValue()-((Integer)campoNear.getValue()).intValue()).toString());
        // The numerator is converted to double first, so this is floating-point division and never
        // throws. Far 0 gives Infinity (8 characters, kept whole) or -Infinity (cut to -Infinit),
        // and near 0 with far 0 gives NaN.
        String exibida=new Double(((Integer)campoNear.getValue()).doubleValue()/((Integer)campoFar.getValue()).intValue()).toString();
        // Same 8-character cut as in the constructor, so both paths show zMin the same way.
        campoZMin.setText(exibida.substring(0,exibida.length()>8?8:exibida.length()));
        // Only the spinner that changed is written, so loading near while far still shows 0
        // leaves param's far as it is.
        if(evt.getSource()==campoNear)
            param.setNear((Integer)campoNear.getValue());
        else
            param.setFar((Integer)campoFar.getValue());
        // param is updated before the frame is asked to refresh, so anything the two calls read
        // from param already includes the change. Every handler calls AtualizarConfiguracoes
        // before AtualizarJanelas.
        pai.AtualizarConfiguracoes();
        pai.AtualizarJanelas();
    }//GEN-LAST:event_Changed

    /**
     * Each of the remaining handlers follows one pattern: store the one changed spinner through
     * its param setter, then call the frame's two refresh methods. Any change to the value,
     * whether an arrow click, a committed typed edit or a setValue from the constructor, triggers
     * one such pass.
     */
    private void campoYxStateChanged(ChangeEvent evt) {//GEN-FIRST:event_campoYxStateChanged
        param.setYx((Integer)campoYx.getValue());
        pai.AtualizarConfiguracoes();
        pai.AtualizarJanelas();
    }//GEN-LAST:event_campoYxStateChanged

    /**
     * Same pattern for the y spinner of the Y panel; setting the same value again fires no event,
     * so no refresh runs.
     */
    private void campoYyStateChanged(ChangeEvent evt) {//GEN-FIRST:event_campoYyStateChanged
        param.setYy((Integer)campoYy.getValue());
        pai.AtualizarConfiguracoes();
        pai.AtualizarJanelas();
    }//GEN-LAST:event_campoYyStateChanged

    /**
     * Same pattern for the z spinner of the Y panel.
     */
    private void campoYzStateChanged(ChangeEvent evt) {//GEN-FIRST:event_campoYzStateChanged
        param.setYz((Integer)campoYz.getValue());
        pai.AtualizarConfiguracoes();
        pai.AtualizarJanelas();
    }//GEN-LAST:event_campoYzStateChanged

    /**
     * Same pattern for the P panel's x spinner. Each arrow step refreshes the frame, so holding an
     * arrow down produces one refresh per step.
     */
    private void campoPxStateChanged(ChangeEvent evt) {//GEN-FIRST:event_campoPxStateChanged
        param.setPx((Integer)campoPx.getValue());
        pai.AtualizarConfiguracoes();
        pai.AtualizarJanelas();
    }//GEN-LAST:event_campoPxStateChanged

    /**
     * Same pattern for the P panel's y spinner.
     */
    private void campoPyStateChanged(ChangeEvent evt) {//GEN-FIRST:event_campoPyStateChanged
        param.setPy((Integer)campoPy.getValue());
        pai.AtualizarConfiguracoes();
        pai.AtualizarJanelas();
    }//GEN-LAST:event_campoPyStateChanged

    /**
     * Same pattern for the P panel's z spinner.
     */
    private void campoPzStateChanged(ChangeEvent evt) {//GEN-FIRST:event_campoPzStateChanged
        param.setPz((Integer)campoPz.getValue());
        pai.AtualizarConfiguracoes();
        pai.AtualizarJanelas();
    }//GEN-LAST:event_campoPzStateChanged

    /**
     * Same pattern for cu in the Window panel; the ViewPort fields shown next to it are not
     * recalculated here.
     */
    private void campoCUStateChanged(ChangeEvent evt) {//GEN-FIRST:event_campoCUStateChanged
        param.setCu((Integer)campoCU.getValue());
        pai.AtualizarConfiguracoes();
        pai.AtualizarJanelas();
    }//GEN-LAST:event_campoCUStateChanged

    /**
     * Same pattern for cv.
     */
    private void campoCVStateChanged(ChangeEvent evt) {//GEN-FIRST:event_campoCVStateChanged
        param.setCv((Integer)campoCV.getValue());
        pai.AtualizarConfiguracoes();
        pai.AtualizarJanelas();
    }//GEN-LAST:event_campoCVStateChanged

    /**
     * Same pattern for su.
     */
    private void campoSUStateChanged(ChangeEvent evt) {//GEN-FIRST:event_campoSUStateChanged
        param.setSu((Integer)campoSU.getValue());
        pai.AtualizarConfiguracoes();
        pai.AtualizarJanelas();
    }//GEN-LAST:event_campoSUStateChanged

    /**
     * Same pattern for sv.
     */
    private void campoSVStateChanged(ChangeEvent evt) {//GEN-FIRST:event_campoSVStateChanged
        param.setSv((Integer)campoSV.getValue());
        pai.AtualizarConfiguracoes();
        pai.AtualizarJanelas();
    }//GEN-LAST:event_campoSVStateChanged

    /**
     * Same pattern for the VRP panel's x spinner; during construction it is the first handler that
     * can fire.
     */
    private void campoVRPxStateChanged(ChangeEvent evt) {//GEN-FIRST:event_campoVRPxStateChanged
        param.setVRPx((Integer)campoVRPx.getValue());
        pai.AtualizarConfiguracoes();
        pai.AtualizarJanelas();
    }//GEN-LAST:event_campoVRPxStateChanged

    /**
     * Same pattern for the VRP panel's y spinner.
     */
    private void campoVRPyStateChanged(ChangeEvent evt) {//GEN-FIRST:event_campoVRPyStateChanged
        param.setVRPy((Integer)campoVRPy.getValue());
        pai.AtualizarConfiguracoes();
        pai.AtualizarJanelas();
    }//GEN-LAST:event_campoVRPyStateChanged

    /**
     * Same pattern for the VRP panel's z spinner.
     */
    private void campoVRPzStateChanged(ChangeEvent evt) {//GEN-FIRST:event_campoVRPzStateChanged
        param.setVRPz((Integer)campoVRPz.getValue());
        pai.AtualizarConfiguracoes();
        pai.AtualizarJanelas();
    }//GEN-LAST:event_campoVRPzStateChanged

    /**
     * Stores the row-0 spinner of the Distâncias panel through setD, then refreshes the frame like
     * the other handlers.
     */
    private void campoDistanciaPlanoProjecaoStateChanged(ChangeEvent evt) {//GEN-FIRST:event_campoDistanciaPlanoProjecaoStateChanged
        param.setD((Integer)campoDistanciaPlanoProjecao.getValue());
        pai.AtualizarConfiguracoes();
        pai.AtualizarJanelas();
    }//GEN-LAST:event_campoDistanciaPlanoProjecaoStateChanged

// Variables declaration - do not modify//GEN-BEGIN:variables
private JLabel SV;
/**
 * Spinners hold the values the user can edit, and JTextFields the read-only ones. All are created
 * in initComponents, filled by the constructor, and read by the handlers above.
 */
private JSpinner campoCU;
private JSpinner campoCV;
private JSpinner campoDistanciaPlanoProjecao;
private JTextField campoDx;
private JTextField campoDy;
private JTextField campoDz;
/**
 * Read by Changed on every near or far change; as the divisor of zMin, a value of 0 yields
 * Infinity or NaN rather than an exception.
 */
private JSpinner campoFar;
private JSpinner campoNear;
private JSpinner campoPx;
private JSpinner campoPy;
private JSpinner campoPz;
private JSpinner campoSU;
private JSpinner campoSV;
private JSpinner campoVRPx;
private JSpinner campoVRPy;
private JSpinner campoVRPz;
private JTextField campoXmax;
private JTextField campoXmin;
private JTextField campoYmax;
private JTextField campoYmin;
private JSpinner campoYx;
private JSpinner campoYy;
private JSpinner campoYz;
/**
 * Holds the near/far ratio as text of at most 8 characters. Both the constructor and Changed write
 * it.
 */
private JTextField campoZMin;
private JPanel painelDistancias;
private JPanel painelP;
private JPanel painelPlanos;
private JPanel painelVRP;
private JPanel painelViewPort;
private JPanel painelWindow;
private JPanel painelY;
private JLabel rotuloCU;
private JLabel rotuloCV;
private JLabel rotuloFar;
private JLabel rotuloNear;
private JLabel rotuloSU;
private JLabel rotuloX;
private JLabel rotuloX1;
private JLabel rotuloX2;
private JLabel rotuloXMax;
private JLabel rotuloXMax1;
private JLabel rotuloXMin;
private JLabel rotuloXMin1;
private JLabel rotuloY;
private JLabel rotuloY1;
private JLabel rotuloY2;
private JLabel rotuloYMin;
private JLabel rotuloYMin1;
private JLabel rotuloZ;
private JLabel rotuloZ1;
private JLabel rotuloZ2;
private JLabel rotuloZMin;
private JLabel rotuloyMax;
private JLabel rotuloyMax1;
// End of variables declaration//GEN-END:variables

}
