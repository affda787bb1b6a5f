/*
 * Base panel for one view of the scene: it builds a single 20×20 toggle button in its top-right
 * corner and forwards mouse input to the owning FramePrincipal, passing itself so the frame knows
 * which view the event came from. Each button click flips the expanded state and calls
 * expandir(this) or retrair() on the frame. Subclasses override paint, call super.paint first and
 * then draw the scene read through the frame.
 */
package vistas;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import principal.FramePrincipal;

public abstract class Janela extends javax.swing.JPanel implements MouseListener, MouseMotionListener {

    /**
     * Starts false, so the first button click always asks the frame to expand this view.
     */
    private boolean isExpandido;
    /**
     * Receives expand/retract requests and mouse events and supplies the scene to subclasses; the
     * no-argument constructor leaves it unset.
     */
    protected FramePrincipal FramePai;

    public Janela() {
        initComponents();
        isExpandido = false;
        // The panel listens to itself, so the handlers below see events on its own surface.
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    public Janela(FramePrincipal FramePai) {
        initComponents();
        this.FramePai = FramePai;
        this.isExpandido = false;
        this.addMouseListener(this);
        this.addMouseMotionListener(this);
    }

    public void paint(Graphics g) {
        super.paint(g);

    }

    private void initComponents() {

        jButton1 = new javax.swing.JButton();

        setLayout(new java.awt.GridBagLayout());

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/figura/expandir.gif"))); // NOI18N
        jButton1.setToolTipText("Expandir");
        jButton1.setBorder(null);
        jButton1.setBorderPainted(false);
        jButton1.setMaximumSize(new java.awt.Dimension(20, 20));
        jButton1.setMinimumSize(new java.awt.Dimension(20, 20));
        jButton1.setPreferredSize(new java.awt.Dimension(20, 20));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // With weight 1.0 on both axes the only cell fills the panel, and NORTHEAST pins the 20×20
        // button to the top-right corner instead of centring it.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHEAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jButton1, gridBagConstraints);
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Example: from false the first click gives true, shows the retract icon and calls
        // expandir(this); the next click gives false, restores the expand icon and calls
        // retrair().
        isExpandido = !isExpandido;

        if (isExpandido) {
            jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/figura/retrair.gif")));
            jButton1.setToolTipText("Retrair");
            FramePai.expandir(this);

        } else {
            jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/figura/expandir.gif")));
            jButton1.setToolTipText("Expandir");
            FramePai.retrair();

        }
    }

    public void mouseClicked(MouseEvent e) {
        // Events carrying the meta modifier, which AWT also sets for the right mouse button, are
        // not forwarded; the point is in this panel's coordinates.
        if (!e.isMetaDown()) {
            FramePai.mouseClickedJanela(this, e.getPoint());
        }
    }

    public void mousePressed(MouseEvent e) {
        if (!e.isMetaDown()) {
            FramePai.mousePressedJanela(this, e.getPoint());
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (!e.isMetaDown()) {
            FramePai.mouseReleasedJanela(this, e.getPoint());
        }
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
        // Unlike the other handlers, exit is forwarded whatever button is held.
        FramePai.mouseExitedJanela(this, e.getPoint());
    }

    public void mouseDragged(MouseEvent e) {
        if (!e.isMetaDown()) {
            FramePai.mouseDraggedJanela(this, e.getPoint());
        }
    }

    public void mouseMoved(MouseEvent e) {
    }
    
    // Variables declaration 
    private javax.swing.JButton jButton1;
    // End of variables declaration
}
