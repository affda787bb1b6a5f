/*
 * Turns pointer and key events from four view windows (right, front, top and perspective) into
 * changes to the scene held in an Ambiente: creating, selecting, rotating, translating, scaling
 * and deleting polygons. A static mode code, set by the setOpcao methods, decides what each click
 * or drag does. prepoligono holds either the shape waiting to be placed or the selected polygon
 * that edits act on. After a geometric change the affected points are re-projected with Projecoes
 * into camera, perspective and the three orthogonal views, then face planes and averaged vertex
 * normals are recomputed, and Gouraud intensities are refreshed while shading is on. Scenes are
 * saved and opened with Java object serialization, and the reader resolves only classes whose
 * names start with listed package prefixes.
 */
package ambiente;

import configuracoes.Parametros;

import iluminacao.Iluminacao;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import objetos.Cilindro;
import objetos.Cone;
import objetos.Esfera;
import objetos.Face;
import objetos.PiramideBaseRegular;
import objetos.Poligono;
import objetos.Ponto3D;
import objetos.PrismaBaseRegular;

import projecoes.Projecoes;

public class Controlador {
    /**
     * Built from the scene's Parametros and replaced in the constructor, Novo and Open together
     * with the scene, so it projects with the parameters of the scene currently loaded.
     */
    private Projecoes projecoes;
    private Ambiente ambiente;

    /* Constantes de inicializacao arbitrarias */
    final static public int VRPx = 0;
    final static public int VRPy = 0;
    final static public int VRPz = 100;
    final static public int Px = 0;
    final static public int Py = 0;
    final static public int Pz = 0;
    final static public int Yx = 0;
    final static public int Yy = 1;
    final static public int Yz = 0;
    final static public int Near = 70;
    final static public int Far = 130;
    final static public int Cv = 0;
    final static public int Cu = 0;
    final static public int Su = 100;
    final static public int Sv = 100;
    /**
     * Depth written into the dz, fz or tz field of a screen point before the orthogonal inverse
     * maps it back to world coordinates; the perspective window uses the scene parameter D
     * instead.
     */
    final static public int D = 100;
    final static public int DPerspectiva = 100;

    /* Constantes calculadas */
    static public int Xmax = 100;
    /**
     * Xmax and Ymax are static but not final: the constructor writes into them, so every new
     * Controlador changes the values seen by all code that reads these fields.
     */
    static public int Ymax = 97;

    /* Constantes de definicao de objeto */
    private static final int NULO = 0;
    /**
     * Mode codes kept in opcao; the values 1 to 5 choose the shape the next click places, 6
     * selects, and 7 to 9 make drags rotate, translate or scale the current polygon.
     */
    private static final int PRISMA = 1;
    private static final int PIRAMIDE = 2;
    private static final int CONE = 3;
    private static final int CILINDRO = 4;
    private static final int ESFERA = 5;
    private static final int SELECIONAR = 6;
    private static final int ROTACIONAR = 7;
    private static final int TRANSLADAR = 8;
    private static final int REDIMENSIONAR = 9;

    /**
     * Static, so the current mode is shared by every Controlador instance rather than held per
     * object.
     */
    private static int opcao;
    /**
     * Has two roles: in a shape mode it is a new object not yet in the scene, and otherwise it is
     * the selected polygon that setters, drags and Delete act on; null means no selection.
     */
    private Poligono prepoligono;
    
    /**
     * World position of the pointer at the previous press or drag event in the active window;
     * drags compute per-event offsets from it, and null makes the next drag only record a
     * position.
     */
    private Ponto3D ponto3d;
    
    /**
     * Dirty flag set by every geometric or material change and cleared by Save, Open and Novo.
     */
    private boolean alterado;
    
    /**
     * Path used by Save and Open; callers set it through setNomeArquivo before either call.
     */
    private String NomeArquivo;
    
    /**
     * When true, each reprojection also recomputes Gouraud intensities, so shaded output stays
     * current during edits.
     */
    private boolean sombreamento;

    /* Construtores */
    public Controlador(int Xmax, int Ymax) {
        // Writes to the static fields through this, which changes the shared values described
        // above.
        this.Xmax = Xmax;
        this.Ymax = Ymax;
        opcao = NULO;
        ambiente = new Ambiente();
        // The projector reads the scene's Parametros object, so parameter changes made later
        // through ambiente.getParam() reach it without rebuilding.
        projecoes = new Projecoes(ambiente.getParam());
        prepoligono = null;
        
        ponto3d = null;
        
        alterado = false;
        
        NomeArquivo = null;
        
        sombreamento = false;
    }
    public Ambiente getAmbiente() {
        return ambiente;
    }
    
//atualiza todas as projecoes
    public void AtualizaProjecoes() {
        // Called before any point is projected, so every projection in this pass uses the camera
        // basis built from the current parameters.
        projecoes.atualizaNUV();
        Iterator iteradorPoligonos = ambiente.getListaPoligonos().iterator();
        while (iteradorPoligonos.hasNext()) {
            Poligono poligono = (Poligono)iteradorPoligonos.next();
            // Each point of the polygon is projected into all four views so that every window can
            // be redrawn from the same pass.
            projecoes.Perspectiva(poligono.getListaPontos());
            
            projecoes.OrtogonalDireita(poligono.getListaPontos());
            projecoes.OrtogonalFrente(poligono.getListaPontos());
            projecoes.OrtogonalTopo(poligono.getListaPontos());

            // Points and centre go to camera coordinates before the face planes are computed,
            // because the plane equations are read from these coordinates.
            projecoes.Camera(poligono.getListaPontos());
            projecoes.Camera(poligono.getCentro());

            //NORMAIS:
            //primeiro coloca o vetor N de cada face, nas coordenadas da camera:
            Iterator iteradorFaces = poligono.getListaFaces().iterator();
            while (iteradorFaces.hasNext()) {
                Face face = (Face) iteradorFaces.next();
                // Each face's plane coefficients are recomputed first; the vertex normals below
                // are built from the A, B and C of these planes.
                face.determinaEqPlano();
            }

            //agora calcula as normais medias:
            Iterator iteradorPontos = poligono.getListaPontos().iterator();
            while (iteradorPontos.hasNext()) {
                Ponto3D ponto = (Ponto3D)iteradorPontos.next();
                // Reset before accumulating, otherwise normals from the previous pass would be
                // added again.
                ponto.nx = 0;
                ponto.ny = 0;
                ponto.nz = 0;
                //percorre a lista de faces associada ao ponto para obter as componentes do vetor (ponto.nx, ponto.ny, ponto.nz), media dos vetores associados a cada face da lista
                Iterator iteradorFacesProximas = ponto.getListaFaces().iterator();
                while (iteradorFacesProximas.hasNext()) {
                    Face face = (Face) iteradorFacesProximas.next();
                    ponto.nx += face.getA();
                    ponto.ny += face.getB();
                    ponto.nz += face.getC();
                }
                // Dividing the sum by the number of adjacent faces gives the unnormalised average:
                // faces with (0,0,1) and (1,0,0) give (0.5, 0, 0.5). A point with no faces gets n
                // = 0, and 0/0 makes each component NaN.
                double n = ponto.getListaFaces().size();
                ponto.nx /= n;
                ponto.ny /= n;
                ponto.nz /= n;
            }
            //fim do calculo das normais medias

            if(sombreamento)
                Iluminacao.IntensidadeGouraud(ambiente, poligono);
        }

        // Marked as modified even if the scene has no polygons, since the camera and projections
        // themselves have changed.
        alterado = true;
        
        //projecao da fonte de luz
            List lista = new ArrayList();
            // The light position goes through the same projections as the geometry so that its
            // marker lines up with the objects in every view.
            lista.add(ambiente.fonteLuz.local);
            projecoes.Perspectiva(lista);
            projecoes.OrtogonalDireita(lista);
            projecoes.OrtogonalFrente(lista);
            projecoes.OrtogonalTopo(lista);
            projecoes.Camera(lista);

        // The scene is reordered only after all projections are updated, so the ordering uses the
        // new values.
        ambiente.Sort();
    }
    public Color getColor() {
        // Precondition: a polygon is pending or selected; with prepoligono null this and every
        // other delegating accessor throws NullPointerException.
        return prepoligono.getCor();
    }
    public Color[][] getZBufferGouraud() {
        // Intensities are maintained during edits only while shading is on, so when it is off they
        // are recomputed for all polygons before rasterising.
        if(!sombreamento)
            for (Poligono poligono : ambiente.getListaPoligonos()) {
                Iluminacao.IntensidadeGouraud(ambiente, poligono);
            }
        // Returns a colour per pixel, sized by the scene parameters XMax by YMax, filled by
        // Gouraud interpolation with a depth test.
        return Iluminacao.GouraudZBufferShading(ambiente, ambiente.getParam().getXMax(), ambiente.getParam().getYMax());
    }
    public void atualizaGouraud() {
        // Recomputes Gouraud intensities for every polygon regardless of the sombreamento flag.
        for (Poligono poligono : ambiente.getListaPoligonos()) {
            Iluminacao.IntensidadeGouraud(ambiente, poligono);
        }
    }
    public Color[][] getZBufferPhong() {
        // Uses the vertex normals from the last reprojection and does no recomputation here.
        return Iluminacao.PhongZBufferShading(ambiente, ambiente.getParam().getXMax(), ambiente.getParam().getYMax());
    }

    public Color getBackgroundColor() {
        // Ambient light components in the range 0 to 1 are scaled to 0 to 255 and truncated, for
        // example 0.5 gives 127; a component outside 0 to 1 makes the Color constructor throw
        // IllegalArgumentException.
        return new Color((int)(255*ambiente.luzAmbiente.getIr()),(int)(255*ambiente.luzAmbiente.getIg()),(int)(255*ambiente.luzAmbiente.getIb()));
    }
    
    public void setColor(Color c) {
        // The colour is stored on the polygon itself, so it applies only to the current selection
        // or the shape about to be placed.
        prepoligono.setCor(c);
        alterado = true;
    }
    
    public void resizeJanelas(int XMax, int YMax) {
        Parametros param = ambiente.getParam();
        // The larger requested side is kept and the other is derived from the Su:Sv ratio. With Su
        // = 200, Sv = 100 and a request of 800 by 600, XMax stays 800 and YMax becomes 100/200·800
        // = 400.
        if (XMax > YMax) {
            param.setXMax(XMax);
            param.setYMax((int)((double)param.getSv()/param.getSu()*XMax));
        } else {
            param.setYMax(YMax);
            param.setXMax((int)((double)param.getSu()/param.getSv()*YMax));
        }
        
        // Repeats the projection and face-plane part of AtualizaProjecoes but leaves vertex
        // normals, the polygon centres, the light position, shading and the scene order as they
        // were.
        projecoes.atualizaNUV();
        Iterator iteradorPoligonos = ambiente.getListaPoligonos().iterator();
        while (iteradorPoligonos.hasNext()) {
            Poligono poligono = (Poligono)iteradorPoligonos.next();
            projecoes.Perspectiva(poligono.getListaPontos());
            
            projecoes.OrtogonalDireita(poligono.getListaPontos());
            projecoes.OrtogonalFrente(poligono.getListaPontos());
            projecoes.OrtogonalTopo(poligono.getListaPontos());

            projecoes.Camera(poligono.getListaPontos());

            //NORMAIS:
            //primeiro coloca o vetor N de cada face, nas coordenadas da camera:
            Iterator iteradorFaces = poligono.getListaFaces().iterator();
            while (iteradorFaces.hasNext()) {
                Face face = (Face) iteradorFaces.next();
                face.determinaEqPlano();
            }
        }
    }

    public void setN(double N) {
        // Forwards to the current polygon and marks the scene modified.
        prepoligono.setN(N);
        alterado = true;
    }
    public double getN() {
        return prepoligono.getN();
    }



    //setOpcoes:
    public void setOpcaoPrisma() {
        // Each shape mode creates a fresh unplaced object here; it joins the scene only when a
        // click in a view sets its centre.
        opcao = PRISMA;
        prepoligono = new PrismaBaseRegular();
    }
    public void setOpcaoPiramide() {
        opcao = PIRAMIDE;
        prepoligono = new PiramideBaseRegular();
    }
    public void setOpcaoCone() {
        opcao = CONE;
        prepoligono = new Cone();
    }
    public void setOpcaoCilindro() {
        opcao = CILINDRO;
        prepoligono = new Cilindro();
    }
    public void setOpcaoEsfera() {
        opcao = ESFERA;
        prepoligono = new Esfera();
    }
    public void setOpcaoNulo() {
        // Clears both the mode and the current polygon, so later setters throw until something is
        // selected or created.
        opcao = NULO;
        prepoligono = null;
    }
    public void setOpcaoSelecionar() {
        // Entering selection drops any pending shape; the next click picks an existing polygon.
        opcao = SELECIONAR;
        prepoligono = null;
        
    }
    public void setOpcaoTransladar() {
        // The transform modes keep prepoligono as it is, so they act on the polygon selected
        // before.
        opcao = TRANSLADAR;
    }
    public void setOpcaoRedimensionar() {
        opcao = REDIMENSIONAR;
    }
    public void setOpcaoRotacionar() {
        opcao = ROTACIONAR;
    }

    //mouse:
    public void mouseClickedJanelaDireita(Point p) {
        // Clicks do nothing in these four modes, where only drags have an effect.
        if (opcao == NULO) return;
        if (opcao == TRANSLADAR) return;
        if (opcao == ROTACIONAR) return;
        if (opcao == REDIMENSIONAR) return;

        //Pre-selecionar
        switch (opcao) {
            case SELECIONAR:
                // Clearing first means a click on empty space leaves nothing selected.
                prepoligono = null;
                for (Poligono poligono : ambiente.getListaPoligonos()) {
                    // The first polygon in scene order whose right-view projection contains the
                    // point wins, so among overlapping shapes the list order set by Sort decides.
                    if (poligono.isInternDireita(p)) {
                        prepoligono = poligono;
                        break;
                    }
                }
                break;
            default:
                //MontarPolígono
                if (prepoligono != null) {
                    Ponto3D tela = new Ponto3D();
                    tela.dx = p.x;
                    tela.dy = p.y;
                    // The click fixes two coordinates in the view plane, and the constant depth D
                    // fills in the third before the inverse orthogonal projection.
                    tela.dz = D;
                    prepoligono.setCentro(projecoes.OrtogonalInversaDireita(tela));
                    GeraPerspectivaOrtogonal();//(!) atualiza o p-ortogonal do prepoligono (p/ potencialmente poder movimenta-lo antes de adiciona-lo ao ambiente)
                    // Added only after GeraPerspectivaOrtogonal has built and projected its
                    // geometry, so it can be drawn at once. The mode then becomes SELECIONAR with
                    // prepoligono still referring to it, so a further click runs selection instead
                    // of adding this same object again.
                    ambiente.add(prepoligono);
                    this.ambiente.Sort();
                    // e coloca na opcao selecionar o poligono recem criado
                    opcao = SELECIONAR;
                }
                break;
        }
        
    }
    public void mouseDraggedJanelaDireita(Point p) {
        Ponto3D tela = new Ponto3D();
        tela.dx = p.x;
        tela.dy = p.y;
        tela.dz = D;
        // The pointer is mapped to world coordinates so that offsets between events are measured
        // in scene units rather than pixels.
        tela = projecoes.OrtogonalInversaDireita(tela);
        
        // A drag with no press recorded (or after the pointer left the window), with no mode or
        // with no polygon only records the position, so the next event has a reference and the
        // object does not jump.
        if (ponto3d==null || opcao == NULO || prepoligono==null) {
            ponto3d = tela;
            return;
        }

        switch (opcao) {
            case ROTACIONAR:
                //(off_setX, off_setY, off_setZ) representando o deslocamento do mouse (na janela selecionada!) desde o ultimo evento do mouse
                double off_setX = tela.x - ponto3d.x;
                double off_setY = tela.y - ponto3d.y;
                double off_setZ = tela.z - ponto3d.z;

                // Each event with movement rotates by a fixed 2π/60 (6 degrees) whatever the
                // distance moved; in this view vertical movement turns about Z and movement along
                // z turns about Y.
                if (off_setY != 0) {
                    if(off_setY >0)
                        prepoligono.RotacaoZ(2*Math.PI/60);
                    else
                        prepoligono.RotacaoZ(-2*Math.PI/60);
                }
                if (off_setZ != 0) {
                    if (off_setZ>0) {
                        prepoligono.RotacaoY(-2*Math.PI/60);
                    } else {
                        prepoligono.RotacaoY(2*Math.PI/60);
                    }
                }
                this.PerspectivaOrtogonal();

                break;
            case TRANSLADAR:
                // Moving by the world-space difference makes the object follow the pointer in this
                // view.
                prepoligono.Translacao(tela.x - ponto3d.x, tela.y - ponto3d.y, tela.z - ponto3d.z);
                this.PerspectivaOrtogonal();
                // Only translation reorders the scene here; rotation and scaling leave the order
                // unchanged.
                this.ambiente.Sort();
                break;
            case REDIMENSIONAR:
                //(off_setX, off_setY, off_setZ) representando o deslocamento do mouse (na janela selecionada!) desde o ultimo evento do mouse. serve de parametro para redimensionar um poligono:
                double off_set_X = tela.x - ponto3d.x;
                double off_set_Y = tela.y - ponto3d.y;
                double off_set_Z = tela.z - ponto3d.z;
                // Only the sign of each offset matters: an offset of (3, -2, 0) gives Escala(1.1,
                // 0.9, 1), so every moving event scales by 10 percent per axis.
                prepoligono.Escala(
                        off_set_X < 0 ? 0.9 : (off_set_X > 0 ? 1.1 : 1),
                        off_set_Y < 0 ? 0.9 : (off_set_Y > 0 ? 1.1 : 1),
                        off_set_Z < 0 ? 0.9 : (off_set_Z > 0 ? 1.1 : 1));
                this.PerspectivaOrtogonal();
                break;
            default: break;
        }

        // Becomes the reference for the next drag event.
        ponto3d = tela;
    }
    public void mousePressedJanelaDireita(Point p) {
        Ponto3D tela = new Ponto3D();
        tela.dx = p.x;
        tela.dy = p.y;
        tela.dz = D;
        // The press records the start position so that the first drag event already has a
        // reference.
        ponto3d = projecoes.OrtogonalInversaDireita(tela);
    }
    public void mouseReleasedJanelaDireita(Point p) {
	// Clearing the reference makes a later drag without a new press only re-anchor.
	ponto3d = null;
    }
    /**
     * Clears the drag reference so that re-entering from a different spot does not produce a large
     * offset in one step.
     */
    public void mouseExitedJanela(Point p) {
        //abandonou a janela em andamento. para o proposito de rotacao (esta sendo) definido localmente, para essa janela
        ponto3d = null;
    }

    public void mouseClickedJanelaFrente(Point p) {
        
        if (opcao == NULO) return;
        if (opcao == TRANSLADAR) return;
        if (opcao == ROTACIONAR) return;
        if (opcao == REDIMENSIONAR) return;

        //Pre-selecionar
        switch (opcao) {
            case SELECIONAR:
                prepoligono = null;
                for (Poligono poligono : ambiente.getListaPoligonos()) {
                    // Same selection rule as the right view, tested against the front projection.
                    if (poligono.isInternFrente(p)) {
                        prepoligono = poligono;
                        break;
                    }
                }
                break;
            default:
                //MontarPolígono
                if (prepoligono != null) {
                    Ponto3D tela = new Ponto3D();
                    // In the front view the click fills fx and fy, with D as depth.
                    tela.fx = p.x;
                    tela.fy = p.y;
                    tela.fz = D;
                    prepoligono.setCentro(projecoes.OrtogonalInversaFrente(tela));
                    GeraPerspectivaOrtogonal();//(!) atualiza o p-ortogonal do prepoligono (p/ potencialmente poder movimenta-lo antes de adiciona-lo ao ambiente)
                    ambiente.add(prepoligono);
                    this.ambiente.Sort();
                    
                    // e coloca na opcao selecionar o poligono recem criado
                    opcao = SELECIONAR;
                }
                break;
        }
        
    }
    public void mouseDraggedJanelaFrente(Point p) {
        Ponto3D tela = new Ponto3D();
        tela.fx = p.x;
        tela.fy = p.y;
        tela.fz = D;
        tela = projecoes.OrtogonalInversaFrente(tela);

        if (ponto3d==null || opcao == NULO || prepoligono==null) {
            ponto3d = tela;
            return;
        }

        switch (opcao) {
            case ROTACIONAR:
                //(off_setX, off_setY, off_setZ) representando o deslocamento do mouse (na janela selecionada!) desde o ultimo evento do mouse
                double off_setX = tela.x - ponto3d.x;
                double off_setY = tela.y - ponto3d.y;
                double off_setZ = tela.z - ponto3d.z;

                // Front view mapping: horizontal movement turns about Y, with the sign reversed,
                // and vertical movement turns about X, each in 6 degree steps.
                if (off_setX != 0) {
                    if(off_setX >0)
                        prepoligono.RotacaoY(-2*Math.PI/60);
                    else
                        prepoligono.RotacaoY(2*Math.PI/60);
                }
                if (off_setY != 0) {
                    if (off_setY>0) {
                        prepoligono.RotacaoX(2*Math.PI/60);
                    } else {
                        prepoligono.RotacaoX(-2*Math.PI/60);
                    }
                }
                this.PerspectivaOrtogonal();

                break;
            case TRANSLADAR:
                // Same per-event translation as the right view, followed by reordering.
                prepoligono.Translacao(tela.x - ponto3d.x, tela.y - ponto3d.y, tela.z - ponto3d.z);
                this.PerspectivaOrtogonal();
                this.ambiente.Sort();
                break;
            case REDIMENSIONAR:
                //(off_setX, off_setY, off_setZ) representando o deslocamento do mouse (na janela selecionada!) desde o ultimo evento do mouse. serve de parametro para redimensionar um poligono:
                double off_set_X = tela.x - ponto3d.x;
                double off_set_Y = tela.y - ponto3d.y;
                double off_set_Z = tela.z - ponto3d.z;
                // Same sign-based 0.9/1.1 per-axis scaling as in the right view.
                prepoligono.Escala(
                        off_set_X < 0 ? 0.9 : (off_set_X > 0 ? 1.1 : 1),
                        off_set_Y < 0 ? 0.9 : (off_set_Y > 0 ? 1.1 : 1),
                        off_set_Z < 0 ? 0.9 : (off_set_Z > 0 ? 1.1 : 1));
                this.PerspectivaOrtogonal();
                break;
            default: break;
        }

        // Stored as the reference for the next front-view drag.
        ponto3d = tela;
    }
    public void mousePressedJanelaFrente(Point p) {
        Ponto3D tela = new Ponto3D();
        tela.fx = p.x;
        tela.fy = p.y;
        tela.fz = D;
        // Press anchor in world coordinates for front-view drags.
        ponto3d = projecoes.OrtogonalInversaFrente(tela);
    }
    public void mouseReleasedJanelaFrente(Point p) {
        ponto3d = null;
    }


    public void mouseClickedJanelaTopo(Point p) {
        if (opcao == NULO) return;
        if (opcao == TRANSLADAR) return;
        if (opcao == ROTACIONAR) return;
        if (opcao == REDIMENSIONAR) return;

        //Pre-selecionar
        switch (opcao) {
            case SELECIONAR:
                prepoligono = null;
                for (Poligono poligono : ambiente.getListaPoligonos()) {
                    // Same selection rule, tested against the top projection.
                    if (poligono.isInternTopo(p)) {
                        prepoligono = poligono;
                        break;
                    }
                }
                break;
            default:
                //MontarPolígono
                if (prepoligono != null) {
                    Ponto3D tela = new Ponto3D();
                    // In the top view the click fills tx and ty, with D as depth.
                    tela.tx = p.x;
                    tela.ty = p.y;
                    tela.tz = D;
                    prepoligono.setCentro(projecoes.OrtogonalInversaTopo(tela));
                    GeraPerspectivaOrtogonal();//(!) atualiza o p-ortogonal do prepoligono (p/ potencialmente poder movimenta-lo antes de adiciona-lo ao ambiente)
                    ambiente.add(prepoligono);
                    this.ambiente.Sort();
                    // e coloca na opcao selecionar o poligono recem criado
                    opcao = SELECIONAR;
                }
                break;
        }
    }
    public void mouseDraggedJanelaTopo(Point p) {
        Ponto3D tela = new Ponto3D();
        tela.tx = p.x;
        tela.ty = p.y;
        tela.tz = D;
        tela = projecoes.OrtogonalInversaTopo(tela);
        
        if (ponto3d==null || opcao == NULO || prepoligono==null) {
            ponto3d = tela;
            return;
        }

        switch (opcao) {
            case ROTACIONAR:
                //(off_setX, off_setY, off_setZ) representando o deslocamento do mouse (na janela selecionada!) desde o ultimo evento do mouse
                double off_setX = tela.x - ponto3d.x;
                double off_setY = tela.y - ponto3d.y;
                double off_setZ = tela.z - ponto3d.z;

                // Top view mapping: movement along x turns about Z, with the sign reversed, and
                // movement along z turns about X.
                if (off_setX != 0) {
                    if(off_setX >0)
                        prepoligono.RotacaoZ(-2*Math.PI/60);
                    else
                        prepoligono.RotacaoZ(2*Math.PI/60);
                }
                if (off_setZ != 0) {
                    if (off_setZ>0) {
                        prepoligono.RotacaoX(2*Math.PI/60);
                    } else {
                        prepoligono.RotacaoX(-2*Math.PI/60);
                    }
                }
                this.PerspectivaOrtogonal();

                break;
            case TRANSLADAR:
                prepoligono.Translacao(tela.x - ponto3d.x, tela.y - ponto3d.y, tela.z - ponto3d.z);
                this.PerspectivaOrtogonal();
                this.ambiente.Sort();
                break;
            case REDIMENSIONAR:
                //(off_setX, off_setY, off_setZ) representando o deslocamento do mouse (na janela selecionada!) desde o ultimo evento do mouse. serve de parametro para redimensionar um poligono:
                double off_set_X = tela.x - ponto3d.x;
                double off_set_Y = tela.y - ponto3d.y;
                double off_set_Z = tela.z - ponto3d.z;
                prepoligono.Escala(
                        off_set_X < 0 ? 0.9 : (off_set_X > 0 ? 1.1 : 1),
                        off_set_Y < 0 ? 0.9 : (off_set_Y > 0 ? 1.1 : 1),
                        off_set_Z < 0 ? 0.9 : (off_set_Z > 0 ? 1.1 : 1));
                this.PerspectivaOrtogonal();
                break;
            default: break;
        }

        ponto3d = tela;
    }
    public void mousePressedJanelaTopo(Point p) {
        Ponto3D tela = new Ponto3D();
        tela.tx = p.x;
        tela.ty = p.y;
        tela.tz = D;
        // Press anchor in world coordinates for top-view drags.
        ponto3d = projecoes.OrtogonalInversaTopo(tela);
    }
    public void mouseReleasedJanelaTopo(Point p) {
        ponto3d = null;
    }


    public void mouseClickedJanelaPerspectiva(Point p) {
        if (opcao == NULO) return;
        if (opcao == TRANSLADAR) return;
        if (opcao == ROTACIONAR) return;
        if (opcao == REDIMENSIONAR) return;

        //Pre-selecionar
        switch (opcao) {
            case SELECIONAR:
                prepoligono = null;
                for (Poligono poligono : ambiente.getListaPoligonos()) {
                    // Same selection rule, tested against the perspective projection.
                    if (poligono.isInternPerspectiva(p)) {
                        prepoligono = poligono;
                        break;
                    }
                }
                break;
            default:
                //MontarPolígono
                if (prepoligono != null) {
                    Ponto3D tela = new Ponto3D();
                    tela.px = p.x;
                    tela.py = p.y;
                    // The perspective window sets its depth from the scene parameter D, not the
                    // class constant, before PerspectivaInversa maps the point to world
                    // coordinates.
                    tela.pz = ambiente.getParam().getD();
                    tela = projecoes.PerspectivaInversa(tela);
                    prepoligono.setCentro(tela);
                    GeraPerspectivaOrtogonal();//(!) atualiza o p-ortogonal do prepoligono (p/ potencialmente poder movimenta-lo antes de adiciona-lo ao ambiente)
                    ambiente.add(prepoligono);
                    this.ambiente.Sort();
                    
                    // e coloca na opcao selecionar o poligono recem criado
                    opcao = SELECIONAR;
                }
                break;
        }
    }
    public void mouseDraggedJanelaPerspectiva(Point p) {
        Ponto3D tela = new Ponto3D();
        tela.px = p.x;
        tela.py = p.y;
        tela.pz = ambiente.getParam().getD();
        tela = projecoes.PerspectivaInversa(tela);

        if (ponto3d==null || opcao == NULO || prepoligono==null) {
            ponto3d = tela;
            return;
        }

        switch (opcao) {
            case ROTACIONAR:
                //(off_setX, off_setY, off_setZ) representando o deslocamento do mouse (na janela selecionada!) desde o ultimo evento do mouse
                double off_setX = tela.x - ponto3d.x;
                double off_setY = tela.y - ponto3d.y;
                double off_setZ = tela.z - ponto3d.z;

                // Each moving axis applies two 6 degree rotations; for example an offset of (1, 0,
                // 0) gives RotacaoY(+6°) then RotacaoZ(-6°), and movement on all three axes gives
                // six rotations in one event.
                if (off_setX != 0) {
                    if(off_setX >0) {
                        prepoligono.RotacaoY(2*Math.PI/60);
                        prepoligono.RotacaoZ(-2*Math.PI/60);
                    } else {
                        prepoligono.RotacaoY(-2*Math.PI/60);
                        prepoligono.RotacaoZ(2*Math.PI/60);
                    }
                }
                if (off_setY != 0) {
                    if(off_setY >0) {
                        prepoligono.RotacaoX(2*Math.PI/60);
                        prepoligono.RotacaoZ(-2*Math.PI/60);
                    } else {
                        prepoligono.RotacaoX(-2*Math.PI/60);
                        prepoligono.RotacaoZ(2*Math.PI/60);
                    }
                }
                if (off_setZ != 0) {
                    if(off_setZ >0) {
                        prepoligono.RotacaoY(2*Math.PI/60);
                        prepoligono.RotacaoX(2*Math.PI/60);
                    }
                    else {
                        prepoligono.RotacaoY(-2*Math.PI/60);
                        prepoligono.RotacaoX(-2*Math.PI/60);
                    }
                }
                this.PerspectivaOrtogonal();

                break;
            case TRANSLADAR:
                prepoligono.Translacao(tela.x - ponto3d.x, tela.y - ponto3d.y, tela.z - ponto3d.z);
                this.PerspectivaOrtogonal();
                this.ambiente.Sort();
                break;
            case REDIMENSIONAR:
                //(off_setX, off_setY, off_setZ) representando o deslocamento do mouse (na janela selecionada!) desde o ultimo evento do mouse. serve de parametro para redimensionar um poligono:
                double off_set_X = tela.x - ponto3d.x;
                double off_set_Y = tela.y - ponto3d.y;
                double off_set_Z = tela.z - ponto3d.z;
                // Same sign-based per-axis scaling, measured from the inverse perspective
                // positions.
                prepoligono.Escala(
                        off_set_X < 0 ? 0.9 : (off_set_X > 0 ? 1.1 : 1),
                        off_set_Y < 0 ? 0.9 : (off_set_Y > 0 ? 1.1 : 1),
                        off_set_Z < 0 ? 0.9 : (off_set_Z > 0 ? 1.1 : 1));
                this.PerspectivaOrtogonal();

                break;
            default: break;
        }

        ponto3d = tela;
    }
    public void mousePressedJanelaPerspectiva(Point p) {
        Ponto3D tela = new Ponto3D();
        tela.px = p.x;
        tela.py = p.y;
        tela.pz = ambiente.getParam().getD();
        // Press anchor for perspective drags, using the same depth as the drag handler.
        ponto3d = projecoes.PerspectivaInversa(tela);
    }
    public void mouseReleasedJanelaPerspectiva(Point p) {
        ponto3d = null;
    }

    public void keyPressed(int kv) {
        // Delete removes the current polygon from the scene, or discards the pending shape, and
        // leaves nothing selected; other keys are ignored.
        if (kv == KeyEvent.VK_DELETE) {
            if(prepoligono!=null) {
                ambiente.remove(prepoligono);
                prepoligono = null;
                alterado = true;
            }
        }
    }

    
    /**
     * Ka, Kd and Ks values are read from and written to the current polygon one channel at a time;
     * each setter marks the scene modified, and none checks for a missing selection.
     */
    public double getKaB() {
        return prepoligono.getKaB();
    }
    public void setKaB(double KaB) {
        prepoligono.setKaB(KaB);
        alterado = true;
    }
    public double getKaG() {
        return prepoligono.getKaG();
    }
    public void setKaG(double KaG) {
        prepoligono.setKaG(KaG);
        alterado = true;
    }
    public double getKaR() {
        return prepoligono.getKaR();
    }
    public void setKaR(double KaR) {
        prepoligono.setKaR(KaR);
        alterado = true;
    }
    public double getKdB() {
        return prepoligono.getKdB();
    }
    public void setKdB(double KdB) {
        prepoligono.setKdB(KdB);
        alterado = true;
    }
    public double getKdG() {
        return prepoligono.getKdG();
    }
    public void setKdG(double KdG) {
        prepoligono.setKdG(KdG);
        alterado = true;
    }
    public double getKdR() {
        return prepoligono.getKdR();
    }
    public void setKdR(double KdR) {
        prepoligono.setKdR(KdR);
        alterado = true;
    }
    public double getKsB() {
        return prepoligono.getKsB();
    }
    public void setKsB(double KsB) {
        prepoligono.setKsB(KsB);
        alterado = true;
    }
    public double getKsG() {
        return prepoligono.getKsG();
    }
    public void setKsG(double KsG) {
        prepoligono.setKsG(KsG);
        alterado = true;
    }
    public double getKsR() {
        return prepoligono.getKsR();
    }
    public void setKsR(double KsR) {
        prepoligono.setKsR(KsR);
        alterado = true;
    }

    public double getR() {
        return prepoligono.getR();
    }
    /**
     * The geometry is rebuilt only in the selection and transform modes, where prepoligono is
     * already in the scene; in a shape mode the new value takes effect when the placing click
     * calls GeraPerspectivaOrtogonal.
     */
    public void setR(double r) {
        prepoligono.setR(r);
        if(opcao==SELECIONAR || opcao==TRANSLADAR || opcao==ROTACIONAR || opcao==REDIMENSIONAR)
        if(prepoligono!=null) {
            // Calls setClean before GeraPoligono rebuilds the geometry with the new value.
            prepoligono.setClean();
            GeraPerspectivaOrtogonal();
        }
    }
    public void setSegmentos(int segmentos) {
        // Same rule as setR: the segment count is stored at once, but the polygon is regenerated
        // only when it is already placed.
        prepoligono.setSegmentos(segmentos);
        if(opcao==SELECIONAR || opcao==TRANSLADAR || opcao==ROTACIONAR || opcao==REDIMENSIONAR)
        if(prepoligono!=null) {
            prepoligono.setClean();
            GeraPerspectivaOrtogonal();
        }
    }
    public int getSegmentos() {
        return prepoligono.getSegmentos();
    }
    
    /**
     * Rebuilds prepoligono's vertices and faces from its parameters, then projects it and
     * recomputes normals; this is for new shapes and for changed radius or segments.
     */
    private void GeraPerspectivaOrtogonal() {
        prepoligono.GeraPoligono();
        // Camera runs before the other projections here, and the camera basis is not refreshed, so
        // the last AtualizaProjecoes or resize sets it.
        projecoes.Camera(prepoligono.getListaPontos());
        projecoes.Perspectiva(prepoligono.getListaPontos());

        projecoes.OrtogonalTopo(prepoligono.getListaPontos());
        projecoes.OrtogonalDireita(prepoligono.getListaPontos());
        projecoes.OrtogonalFrente(prepoligono.getListaPontos());

        projecoes.Camera(prepoligono.getCentro());

        //NORMAIS:
        //primeiro coloca o vetor N de cada face no plano da camera:
        Iterator iteradorFaces = prepoligono.getListaFaces().iterator();
        while (iteradorFaces.hasNext()) {
            Face face = (Face) iteradorFaces.next();
            // Face planes come before vertex normals because each normal averages the A, B and C
            // of its adjacent faces.
            face.determinaEqPlano();
        }
        //agora calcula as normais medias:
        Iterator iteradorPontos = prepoligono.getListaPontos().iterator();
        while (iteradorPontos.hasNext()) {
            Ponto3D ponto = (Ponto3D)iteradorPontos.next();
            ponto.nx = 0;
            ponto.ny = 0;
            ponto.nz = 0;
            //percorre a lista de faces associada ao ponto para obter as componentes do vetor (ponto.nx, ponto.ny, ponto.nz), media dos vetores associados a cada face da lista
            Iterator iteradorFacesProximas = ponto.getListaFaces().iterator();
            while (iteradorFacesProximas.hasNext()) {
                Face face = (Face) iteradorFacesProximas.next();
                ponto.nx += face.getA();
                ponto.ny += face.getB();
                ponto.nz += face.getC();
            }
            double n = ponto.getListaFaces().size();
            ponto.nx /= n;
            ponto.ny /= n;
            // Same averaging as in AtualizaProjecoes: the sum divided by the number of adjacent
            // faces, with NaN for a point that has none.
            ponto.nz /= n;
        }
        //fim do calculo das normais medias

        if(sombreamento)
            Iluminacao.IntensidadeGouraud(ambiente, prepoligono); //le os NEWVS p gerar gouraud.

        // Any regeneration counts as a change to be saved.
        alterado = true;
    }

    /**
     * Same projection, normal and shading steps as GeraPerspectivaOrtogonal but without
     * GeraPoligono, so the transformed points are kept; drags use it after each rotation,
     * translation or scale.
     */
    private void PerspectivaOrtogonal() {
        projecoes.Camera(prepoligono.getListaPontos());
        projecoes.Perspectiva(prepoligono.getListaPontos());

        projecoes.OrtogonalTopo(prepoligono.getListaPontos());
        projecoes.OrtogonalDireita(prepoligono.getListaPontos());
        projecoes.OrtogonalFrente(prepoligono.getListaPontos());

        projecoes.Camera(prepoligono.getCentro());

        //NORMAIS:
        //primeiro coloca o vetor N de cada face no plano da camera:
        Iterator iteradorFaces = prepoligono.getListaFaces().iterator();
        while (iteradorFaces.hasNext()) {
            Face face = (Face) iteradorFaces.next();
            face.determinaEqPlano();
        }
        //agora calcula as normais medias:
        Iterator iteradorPontos = prepoligono.getListaPontos().iterator();
        while (iteradorPontos.hasNext()) {
            Ponto3D ponto = (Ponto3D)iteradorPontos.next();
            ponto.nx = 0;
            ponto.ny = 0;
            ponto.nz = 0;
            //percorre a lista de faces associada ao ponto para obter as componentes do vetor (ponto.nx, ponto.ny, ponto.nz), media dos vetores associados a cada face da lista
            Iterator iteradorFacesProximas = ponto.getListaFaces().iterator();
            while (iteradorFacesProximas.hasNext()) {
                Face face = (Face) iteradorFacesProximas.next();
                ponto.nx += face.getA();
                ponto.ny += face.getB();
                ponto.nz += face.getC();
            }
            double n = ponto.getListaFaces().size();
            ponto.nx /= n;
            ponto.ny /= n;
            ponto.nz /= n;
        }
        //fim do calculo das normais medias

        if(sombreamento)
            Iluminacao.IntensidadeGouraud(ambiente, prepoligono); //le os NEWVS p gerar cada face.

        alterado = true;
    }
    public boolean hasSelected() {
        // True for a pending shape as well as for a placed selection.
        return (prepoligono!=null);
    }
    public Poligono getSelected() {
        return prepoligono;
    }

    //arquivos:
    public void Novo() {
        // Resets everything the constructor sets except sombreamento, which keeps its current
        // value.
        opcao = NULO;
        ambiente = new Ambiente();
        projecoes = new Projecoes(ambiente.getParam());
        prepoligono = null;
        
        ponto3d = null;
        
        alterado = false;
        
        NomeArquivo = null;
    }
    public void Save() {
        // Garbage collection is requested around writing and reading.
        System.gc();
        try {
            // The path comes from NomeArquivo; a missing directory or denied access ends in
            // FileNotFoundException, which is printed, and the scene stays marked modified.
            FileOutputStream saida = new FileOutputStream(NomeArquivo);
            try {
                ObjectOutputStream objetoSaida = new ObjectOutputStream(saida);
                // Writes the whole scene graph reachable from ambiente, so every object in it has
                // to be serializable.
                objetoSaida.writeObject(ambiente);
                objetoSaida.flush();
                objetoSaida.close();
                saida.close();
                
                // Cleared only after a complete write and close, so a failed save leaves the scene
                // marked as modified.
                alterado = false;
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                // The file stream is closed again in finally so it is released when writing fails;
                // after a successful close this second close has no effect.
                try { saida.close(); } catch (IOException ex) { ex.printStackTrace(); }
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        System.gc();
    }
    /**
     * Reads the scene from NomeArquivo. Returns false, keeping the open scene, when the file is
     * missing, unreadable, names a class outside the allowed packages or holds no scene.
     */
    public boolean Open() {
        System.gc();
        // Stays false unless every step, including the counter update, completes.
        boolean aberto = false;
        try {
            ObjectInputStream obj = null;
            FileInputStream entrada = new FileInputStream(NomeArquivo);
            try {
                // resolveClass runs for each class descriptor in the stream before that class is
                // loaded, so a name outside the allowed prefixes stops reading before any object
                // of that class is built.
                obj = new ObjectInputStream(entrada) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        if (!classePermitidaNaCena(desc.getName())) {
                            // InvalidClassException is an IOException, so it reaches the
                            // IOException handler below and Open returns false.
                            throw new InvalidClassException(desc.getName(), "classe nao permitida em arquivo de cena");
                        }
                        return super.resolveClass(desc);
                    }
                };
                // If the object read is not an Ambiente the cast throws before assignment, so the
                // current scene is kept.
                ambiente = (Ambiente)obj.readObject();
                obj.close();
                entrada.close();
                
                // After a successful read the editing state is reset and a new projector is built
                // from the loaded parameters, so nothing from the previous scene remains selected.
                opcao = NULO;
                projecoes = new Projecoes(ambiente.getParam());
                prepoligono = null;

                ponto3d = null;

                alterado = false;

                // Shape counters are raised past the numbers already used in the loaded names so
                // that new objects get fresh numbers.
                arrumarVariaveisEstaticas();
                aberto = true;

            } catch (ClassNotFoundException | ClassCastException ex) {
                // Unknown classes and non-scene objects are logged at SEVERE; the method then
                // returns false.
                Logger.getLogger(Controlador.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                try { entrada.close(); } catch (IOException ex) { ex.printStackTrace(); }
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        System.gc();
        return aberto;
    }
    /**
     * Array descriptors are reduced to their element type first: "[[Lobjetos.Face;" becomes
     * "objetos.Face" and is allowed, "[I" leaves "I", a primitive element, and is allowed, and any
     * other name has to start with one of the prefixes below.
     */
    private static boolean classePermitidaNaCena(String nome) {
        String n = nome;
        if (n.startsWith("[")) {
            while (n.startsWith("[")) n = n.substring(1);
            // After the brackets are removed a single letter is a primitive type code, which names
            // no class to check.
            if (n.length() == 1) return true; //vetor de tipo primitivo
            if (n.startsWith("L") && n.endsWith(";")) n = n.substring(1, n.length() - 1);
        }
        // Matching is by string prefix, so any class in these packages or their subpackages
        // passes.
        String[] pacotes = {"ambiente.", "objetos.", "configuracoes.", "iluminacao.", "projecoes.",
                "java.lang.", "java.util.", "java.awt."};
        for (String pacote : pacotes) {
            if (n.startsWith(pacote)) return true;
        }
        return false;
    }
    /**
     * True after any change since the last Save, Open or Novo.
     */
    public boolean isAlterado() {
        return alterado;
    }
    public String getNomeArquivo() {
        return NomeArquivo;
    }
    public void setNomeArquivo(String NomeArquivo) {
        // Only stores the path; no file is opened or checked here.
        this.NomeArquivo = NomeArquivo;
    }

    //outros:
    public void setSombreamento() {
        // Switching on computes intensities for all polygons at once, so shaded output is ready
        // before any further edit.
        sombreamento = true;
        for (Poligono poligono : ambiente.getListaPoligonos()) {
            Iluminacao.IntensidadeGouraud(ambiente, poligono);
        }
    }
    public void unsetSombreamento() {
        // Intensities already computed are kept; edits made afterwards no longer refresh them.
        sombreamento =false;
    }
    public void selecionarPoligonoPorNome(String nome) {
        // Cleared first so that a name with no match, such as the empty entry from
        // getModelComboBox, leaves nothing selected; among equal names the first in scene order
        // wins.
        prepoligono = null;
        for (Poligono p : ambiente.getListaPoligonos()) {
            if(p.getNome().equals(nome)) {
                prepoligono = p;
                break;
            }
        }
    }
    public String[] getModelComboBox() {
        // One extra slot holds an empty string that stands for no selection.
        String[] nomes = new String[ambiente.listaPoligonos.size()+1];
        nomes[0] = "";

        int i=1;
        
        for (Poligono poligono : ambiente.listaPoligonos) {
            nomes[i++] = poligono.getNome();
        }
        // The sort compares strings, so "" comes first and "Cone 10" sorts before "Cone 2"; with
        // names "Esfera 2" and "Cone 1" the result is ["", "Cone 1", "Esfera 2"].
        Arrays.sort(nomes);
        return nomes;
    }
    /**
     * For each shape class, finds the largest number used in the loaded names and sets that
     * class's static counter to one more; with no object of a class its counter becomes 1.
     */
    private void arrumarVariaveisEstaticas() {
        int iMaiorEsfera = 0;
        int iMaiorPiramide = 0;
        int iMaiorCone = 0;
        int iMaiorPrisma = 0;
        int iMaiorCilindro = 0;

        for (Poligono p : ambiente.listaPoligonos) {
            if(p instanceof Esfera) {
                String s = p.getNome();
                // The number is the second space-separated token, so "Esfera 7" gives 7. A name
                // with no space throws ArrayIndexOutOfBoundsException and a non-numeric token
                // throws NumberFormatException; neither is caught in Open, so both propagate to
                // its caller.
                s = s.split(" ")[1];

                int n = Integer.parseInt(s);

                if(n>iMaiorEsfera) {
                    iMaiorEsfera = n;
                }
                // Each polygon is counted only for the first type it matches, in the order sphere,
                // cylinder, cone, prism, pyramid.
                continue;
            }
            if(p instanceof Cilindro) {
                String s = p.getNome();
                s = s.split(" ")[1];

                int n = Integer.parseInt(s);

                if(n>iMaiorCilindro) {
                    iMaiorCilindro = n;
                }
                continue;
            }
            if(p instanceof Cone) {
                String s = p.getNome();
                s = s.split(" ")[1];

                int n = Integer.parseInt(s);

                if(n>iMaiorCone) {
                    iMaiorCone = n;
                }
                continue;
            }
            if(p instanceof PrismaBaseRegular) {
                String s = p.getNome();
                s = s.split(" ")[1];

                int n = Integer.parseInt(s);

                if(n>iMaiorPrisma) {
                    iMaiorPrisma = n;
                }
                continue;
            }
            if(p instanceof PiramideBaseRegular) {
                String s = p.getNome();
                s = s.split(" ")[1];

                int n = Integer.parseInt(s);

                if(n>iMaiorPiramide) {
                    iMaiorPiramide = n;
                }
                continue;
            }
        }
        // With spheres named "Esfera 3" and "Esfera 7", this sets the counter to 8.
        Esfera.nroInstanciados = iMaiorEsfera+1;
        Cone.nroInstanciadosCone = iMaiorCone+1;
        Cilindro.nroInstanciadosCilindro = iMaiorCilindro+1;
        PrismaBaseRegular.nroInstanciados = iMaiorPrisma+1;
        PiramideBaseRegular.nroInstanciados = iMaiorPiramide+1;
    }
}
