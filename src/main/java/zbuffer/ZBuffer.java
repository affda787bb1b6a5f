/*
 * Shows a colour grid in a non-resizable dialog, painting each non-null cell at its column x and
 * row y over a background colour. The constructor builds the panel and layout first, then stores
 * the grid, sets the background, sizes the window to the grid and shows it. Painting reads the
 * shared grid field and skips drawing while it is still null.
 */
package zbuffer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class ZBuffer extends JDialog {
    /**
     * Indexed as color[x][y]: the first index is the horizontal pixel, the second the vertical
     * one; null cells leave the background visible.
     */
    private Color[][] color;
    private JPanel jPanelZBuffer;

    public ZBuffer(Frame parent, boolean modal, Color[][] color, Color backgroundColor, String title) {
        super(parent, modal);

        initComponents();

        this.color = color;
        jPanelZBuffer.setBackground(backgroundColor);
        jPanelZBuffer.revalidate();
        // Window size comes straight from the grid, so a 640 by 480 grid gives a 640 by 480
        // window; a null grid or one with no columns throws here.
        setSize(color.length, color[0].length);
        setTitle(title);

        // Showing happens inside the constructor, so for a modal dialog the constructor returns
        // only after the window is closed.
        setVisible(true);
    }

    private class ZBufferJPanel extends JPanel {
        @Override
        public void paint(Graphics g) {
            // The background is filled first, so the cells drawn afterwards sit on top of it.
            super.paint(g);

            if (color != null) {
                for (int x = 0; x < color.length; x++)
                    for (int y = 0; y < color[x].length; y++)
                        if (color[x][y] != null) {
                            g.setColor(color[x][y]);
                            g.drawRect(x, y, 1, 1);
                        }
            }
        }
    }

    private void initComponents() {
        jPanelZBuffer = new ZBufferJPanel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Black is only a default; the constructor replaces it with the caller's background
        // colour.
        jPanelZBuffer.setBackground(new java.awt.Color(0, 0, 0));

        GroupLayout jPanelZBufferLayout = new GroupLayout(jPanelZBuffer);
        jPanelZBuffer.setLayout(jPanelZBufferLayout);
        jPanelZBufferLayout.setHorizontalGroup(
            jPanelZBufferLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        jPanelZBufferLayout.setVerticalGroup(
            jPanelZBufferLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelZBuffer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelZBuffer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Centering uses the 400 by 300 packed size, measured before the constructor resizes the
        // window to the grid.
        pack();

        // positionnement au centre
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = getSize();
        setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    }

    private void formWindowClosing(WindowEvent evt) {
        // Closing only requests garbage collection; the window itself is disposed through
        // DISPOSE_ON_CLOSE.
        System.gc();
    }
}// fin ZBuffer
