package iluminacao;

import ambiente.Ambiente;

import java.awt.Color;
import java.awt.Graphics;
import java.util.List;

import objetos.Aresta;
import objetos.Face;
import objetos.Poligono;
import objetos.Ponto3D;

import projecoes.Projecoes;

public class Iluminacao {

    /**
     * Flat-shades one face for the perspective view. A single colour is computed for the whole
     * face, from its normal and its first vertex, and the face is then filled with that colour
     * using the px/py coordinates.
     */
    public static void FlatShadingPerspectiva(Ambiente ambiente,Poligono poligono ,Face face, Graphics graphics){


        // The view reference point is the viewer position used by the specular term. Only this
        // perspective variant reads it from the scene parameters; the other flat variants pass a
        // fixed position instead.
        Ponto3D origem = new Ponto3D(ambiente.param.getVRPx(), ambiente.param.getVRPy(), ambiente.param.getVRPz());

        double Ir = getIr(ambiente, poligono, face, origem);
        double Ig = getIg(ambiente, poligono, face, origem);
        double Ib = getIb(ambiente, poligono, face, origem);

        // Each intensity scales one channel of the polygon's base colour. For example, Ir = 0.6
        // with a red channel of 200 gives 120. An intensity above 1 can push the result past 255.
        int red = (int)(Ir * poligono.getCor().getRed());
        int green = (int)(Ig *  poligono.getCor().getGreen());
        int blue = (int)(Ib * poligono.getCor().getBlue());


        // Color rejects channel values outside 0..255 with an IllegalArgumentException, so every
        // channel is clamped first. For example, 1.3 * 200 = 260 becomes 255, and a negative
        // product becomes 0.
        Color cor = new Color(red > 255 ? 255 : (red < 0 ? 0 : red), green > 255 ? 255 : (green < 0 ? 0 : green), blue > 255 ? 255 : (blue < 0 ? 0 : blue));
        graphics.setColor(cor);

        PreenchePerspectiva(face,graphics);

    }

    /**
     * Same as the perspective variant, but lit as seen from a fixed viewer position and filled
     * with the tx/ty coordinates.
     */
    public static void FlatShadingTopo(Ambiente ambiente,Poligono poligono ,Face face, Graphics graphics){


        // Fixed viewer position passed to the specular term in place of the VRP. Only the specular
        // highlight depends on it; the ambient and diffuse terms do not.
        Ponto3D origem = new Ponto3D(Projecoes.vrpxt, Projecoes.vrpyt, Projecoes.vrpzt);

        double Ir = getIr(ambiente, poligono, face, origem);
        double Ig = getIg(ambiente, poligono, face, origem);
        double Ib = getIb(ambiente, poligono, face, origem);

        int red = (int)(Ir * poligono.getCor().getRed());
        int green = (int)(Ig *  poligono.getCor().getGreen());
        int blue = (int)(Ib * poligono.getCor().getBlue());


        Color cor = new Color(red > 255 ? 255 : (red < 0 ? 0 : red), green > 255 ? 255 : (green < 0 ? 0 : green), blue > 255 ? 255 : (blue < 0 ? 0 : blue));
        graphics.setColor(cor);

        PreencheTopo(face,graphics);

    }

    /**
     * Same as the perspective variant, but lit as seen from a fixed viewer position and filled
     * with the fx/fy coordinates.
     */
    public static void FlatShadingFrente(Ambiente ambiente,Poligono poligono ,Face face, Graphics graphics){


        // Fixed viewer position passed to the specular term in place of the VRP.
        Ponto3D origem = new Ponto3D(Projecoes.vrpxf, Projecoes.vrpyf, Projecoes.vrpzf);

        double Ir = getIr(ambiente, poligono, face, origem);
        double Ig = getIg(ambiente, poligono, face, origem);
        double Ib = getIb(ambiente, poligono, face, origem);

        int red = (int)(Ir * poligono.getCor().getRed());
        int green = (int)(Ig *  poligono.getCor().getGreen());
        int blue = (int)(Ib * poligono.getCor().getBlue());


        Color cor = new Color(red > 255 ? 255 : (red < 0 ? 0 : red), green > 255 ? 255 : (green < 0 ? 0 : green), blue > 255 ? 255 : (blue < 0 ? 0 : blue));
        graphics.setColor(cor);

        graphics.setColor(cor);

        PreencheFrente(face, graphics);

    }

    /**
     * Same as the perspective variant, but lit as seen from a fixed viewer position and filled
     * with the dx/dy coordinates.
     */
    public static void FlatShadingDireita(Ambiente ambiente,Poligono poligono ,Face face, Graphics graphics){


        // Fixed viewer position passed to the specular term in place of the VRP.
        Ponto3D origem = new Ponto3D(Projecoes.vrpxd, Projecoes.vrpyd, Projecoes.vrpzd);

        double Ir = getIr(ambiente, poligono, face, origem);
        double Ig = getIg(ambiente, poligono, face, origem);
        double Ib = getIb(ambiente, poligono, face, origem);

        int red = (int)(Ir * poligono.getCor().getRed());
        int green = (int)(Ig *  poligono.getCor().getGreen());
        int blue = (int)(Ib * poligono.getCor().getBlue());


        Color cor = new Color(red > 255 ? 255 : (red < 0 ? 0 : red), green > 255 ? 255 : (green < 0 ? 0 : green), blue > 255 ? 255 : (blue < 0 ? 0 : blue));
        graphics.setColor(cor);

        PreencheDireita(face,graphics);

    }

    /**
     * Ambient term: light intensity times the material's ambient coefficient. It does not depend
     * on geometry, so every face gets at least this much.
     */
    private static double ambiente(double Ia, double Ka){
        return Ia*Ka;
    }

    /**
     * Diffuse term for one channel. It normalises both vectors itself, so callers may pass a
     * normal of any length, including an interpolated one. The result is 0 when the dot product is
     * not positive.
     */
    private static double difusa(double Il, double Kd, Ponto3D normal, Ponto3D L, Ponto3D pontoObservado){

        // Vector from the light to the point (point minus light), not the other way round. A
        // positive n·l therefore means the light hits the side the normal points to, under this
        // sign convention. Reversing the subtraction would flip which faces are lit.
        Ponto3D l = new Ponto3D(pontoObservado.x - L.x, pontoObservado.y - L.y, pontoObservado.z - L.z);
        double normaL = norma(l);
        l.x = l.x / normaL;
        l.y = l.y / normaL;
        l.z = l.z / normaL;

        double normaNormal = norma(normal);
        Ponto3D n = new Ponto3D(normal.x/normaNormal, normal.y/normaNormal, normal.z/normaNormal);

        // Cosine of the angle between the normal and the light direction. With unit vectors it
        // lies in -1..1, so the diffuse term never exceeds Il*Kd.
        double escalarNL = escalar(n,l);
        if(escalarNL > 0)
            return Il*Kd*(escalarNL);

        return 0;
    }

    /**
     * Specular term for one channel. L is the light position, NF the normal, VRP the viewer
     * position, A the lit point, and N the shininess exponent. The result is 0 when the reflected
     * ray points away from the viewer.
     */
    private static double especular(double Il, double Ks, double N, Ponto3D L, Ponto3D NF, Ponto3D VRP, Ponto3D A){

        //l = P - L
        Ponto3D l = new Ponto3D(A.x - L.x, A.y - L.y, A.z - L.z);
        double normaL = norma(l);
        l.x = l.x / normaL;
        l.y = l.y / normaL;
        l.z = l.z / normaL;

        //normal normalizada
        double normaN = norma(NF);
        Ponto3D n = new Ponto3D(NF.x/normaN, NF.y/normaN, NF.z/normaN);

        //R = l - 2(l.n)N
        Ponto3D r = new Ponto3D();
        // Reflects the incoming light direction about the unit normal. With l = (0,-1,0) and n =
        // (0,1,0), l·n = -1 and r = (0,1,0).
        double DoisLN = 2 * escalar(l, n);
        r.x = l.x - (DoisLN*  n.x);
        r.y = l.y - (DoisLN * n.y);
        r.z = l.z - (DoisLN * n.z);

        //S = VRP - P
        Ponto3D s = new Ponto3D(VRP.x - A.x, VRP.y - A.y , VRP.z - A.z);
        // Unit vector from the point toward the viewer. The reflected ray is compared against this
        // vector.
        double normaS = norma(s);
        s.x = s.x / normaS;
        s.y = s.y / normaS;
        s.z = s.z / normaS;

        double escalarRS = escalar(r,s);

        // Only a positive cosine is raised to the power N. This avoids powers of negative bases,
        // which give NaN for non-integer N or a wrong sign for odd N. For example, 0.9^10 is about
        // 0.35, so larger N gives a tighter highlight.
        if(escalarRS > 0)
            return Il*Ks*(Math.pow(escalarRS, N));

        return 0;



    }

    /**
     * Euclidean length of the vector (x, y, z).
     */
    public static double norma(Ponto3D ponto){
        return Math.sqrt((ponto.x * ponto.x) + (ponto.y * ponto.y) + (ponto.z * ponto.z));
    }

    /**
     * Dot product of two vectors. For unit vectors it is the cosine of the angle between them.
     */
    public static double escalar(Ponto3D p1, Ponto3D p2){

        return ((p1.x * p2.x) + (p1.y * p2.y) + (p1.z * p2.z));

    }


    /**
     * Scanline fill of one face in the px/py coordinates, using whatever colour the Graphics
     * currently holds. Rows run from (int)ysup down to (int)yinf + 1, and row 0 and rows below it
     * are never drawn. At most two edge crossings are used per row, so a row that crosses the face
     * more than twice is filled only between the first two crossings found.
     */
    public static void PreenchePerspectiva(Face face, Graphics graphics) {

        //  iniciando variaveis com as coordenadas extremas da face
        List<Aresta> list = face.getListaArestas();
        double yinf, ysup;
        yinf = list.get(0).getP1().px;
        ysup = list.get(0).getP1().py;
        //procura por valores MAIORES que ysup (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
        //procura por valores MENORES que yinf (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
        for (int i = 1; i < list.size(); i++) {
            // Both endpoints of every edge are checked because edges are not assumed to be
            // chained. The first edge's P2 is never examined.
            if (list.get(i).getP1().py < yinf) {
                yinf = list.get(i).getP1().py;
            }
            if (list.get(i).getP1().py > ysup) {
                ysup = list.get(i).getP1().py;
            }
            if (list.get(i).getP2().py < yinf) {
                yinf = list.get(i).getP2().py;
            }
            if (list.get(i).getP2().py > ysup) {
                ysup = list.get(i).getP2().py;
            }

        }

        //primeiro ponto de intercessão da scanline
        double x1;
        //segundo ponto de intercessão da scanline
        double x2;
        //auxiliar para fazer a troca de x1 por x2, se necessario
        double aux;
        //proporção da paralela
        double u;
        //scanline atual
        int y;
        boolean first;

        // Walks rows downward; y is an int scanline index while the vertex coordinates are
        // doubles.
        for (y = (int) ysup; y > (int) yinf && y > 0; y--) {   //PERCORRE DE CIMA PARA BAIXO, procura pixel ("célula") por célula, linha por linha o seu respectivo valor de x para os valores de y de cada linha (y--)

            // Zero doubles as "no crossing found". The check before drawing relies on this reset
            // on every row.
            x1 = 0;
            x2 = 0;

            first = true;
            // Edges are scanned in list order, so the same face can produce x1 and x2 from
            // different edges on different rows. The swap before drawing handles either order.
            for (int i = 0; i < list.size(); i++) {
                Ponto3D p1 = list.get(i).getP1();
                Ponto3D p2 = list.get(i).getP2();
                //arestas horizontais sao ignoradas
                if ((int) p1.py != (int) p2.py) {
                    //determina o valor de u, a partir do y ATUALMENTE fixo
                    u = (y - p1.py) / (p2.py - p1.py);

                    //se o valor de u for valido
                    if (u >= 0 && u <= 1) {
                        //se 'y' atual É DIFERENTE do y do vértice p1 ou p2 (O MENOR DELES)
                        //se as intercessões acontecer num vertice, ele será analizado na próxima aresta, senão, será 'contado duas vezez', confunfindo as variaveis aqui em cima
                        if (y != ((int) ((p1.py > p2.py) ? p2.py : p1.py))) {
                            //Se é o primeiro P a ser analizado, resolve o valor de x1, senão, resolve o valor de x2
                            if (first) {
                                // Linear interpolation along the edge at parameter u. For example,
                                // p1 = (10, 10) and p2 = (50, 30) at y = 15 give u = 0.25 and x1 =
                                // 10 + 0.25 * 40 = 20.
                                x1 = p1.px + (u * (p2.px - p1.px));
                                first = false;
                            }
                            else {
                                x2 = p1.px + (u * (p2.px - p1.px));
                                //se achou o x2, pode parar, não precisa continuar verificando as demais arestas
                                break;

                            }
                        }
                    }
                }
            }

            //se entrou em algum 'if', ou seja, passou em alguma aresta valida
            if (x1 != 0 || x2 != 0) {
                //garante que x1 fique à esquerda de x2
                if (x1 > x2) {
                    aux = x1;
                    x1 = x2;
                    x2 = aux;
                }
                // floor and ceil widen the span outward, so both fractional ends are covered. For
                // example, 20.4..35.2 is drawn as 20..36.
                graphics.drawLine((int) (Math.floor(x1)), y, (int) (Math.ceil((x2))), y);
            }

        }


    }

    /**
     * Same scanline fill as the perspective one, driven by the tx/ty coordinates of each point.
     */
    public static void PreencheTopo(Face face, Graphics graphics) {

        //  iniciando variaveis com as coordenadas extremas da face
        List<Aresta> list = face.getListaArestas();
        double yinf, ysup;
        yinf = list.get(0).getP1().tx;
        ysup = list.get(0).getP1().ty;
        //procura por valores MAIORES que ysup (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
        //procura por valores MENORES que yinf (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).getP1().ty < yinf) {
                yinf = list.get(i).getP1().ty;
            }
            if (list.get(i).getP1().ty > ysup) {
                ysup = list.get(i).getP1().ty;
            }
            if (list.get(i).getP2().ty < yinf) {
                yinf = list.get(i).getP2().ty;
            }
            if (list.get(i).getP2().ty > ysup) {
                ysup = list.get(i).getP2().ty;
            }

        }

        //primeiro ponto de intercessão da scanline
        double x1;
        //segundo ponto de intercessão da scanline
        double x2;
        //auxiliar para fazer a troca de x1 por x2, se necessario
        double aux;
        //proporção da paralela
        double u;
        //scanline atual
        int y;
        boolean first;

        for (y = (int) ysup; y > (int) yinf && y > 0; y--) {   //PERCORRE DE CIMA PARA BAIXO, procura pixel ("célula") por célula, linha por linha o seu respectivo valor de x para os valores de y de cada linha (y--)

            x1 = 0;
            x2 = 0;

            first = true;
            for (int i = 0; i < list.size(); i++) {
                Ponto3D p1 = list.get(i).getP1();
                Ponto3D p2 = list.get(i).getP2();
                //arestas horizontais sao ignoradas
                if ((int) p1.ty != (int) p2.ty) {
                    //determina o valor de u, a partir do y ATUALMENTE fixo
                    u = (y - p1.ty) / (p2.ty - p1.ty);

                    //se o valor de u for valido
                    if (u >= 0 && u <= 1) {
                        //se 'y' atual É DIFERENTE do y do vértice p1 ou p2 (O MENOR DELES)
                        //se as intercessões acontecer num vertice, ele será analizado na próxima aresta, senão, será 'contado duas vezez', confunfindo as variaveis aqui em cima
                        if (y != ((int) ((p1.ty > p2.ty) ? p2.ty : p1.ty))) {
                            //Se é o primeiro P a ser analizado, resolve o valor de x1, senão, resolve o valor de x2
                            if (first) {
                                x1 = p1.tx + (u * (p2.tx - p1.tx));
                                first = false;
                            }
                            else {
                                x2 = p1.tx + (u * (p2.tx - p1.tx));
                                //se achou o x2, pode parar, não precisa continuar verificando as demais arestas
                                break;

                            }
                        }
                    }
                }
            }

            //se entrou em algum 'if', ou seja, passou em alguma aresta valida
            if (x1 != 0 || x2 != 0) {
                //garante que x1 fique à esquerda de x2
                if (x1 > x2) {
                    aux = x1;
                    x1 = x2;
                    x2 = aux;
                }
                graphics.drawLine((int) (Math.floor(x1)), y, (int) (Math.ceil((x2))), y);
            }

        }


    }

    /**
     * Same scanline fill as the perspective one, driven by the fx/fy coordinates of each point.
     */
    public static void PreencheFrente(Face face, Graphics graphics) {

        //  iniciando variaveis com as coordenadas extremas da face
        List<Aresta> list = face.getListaArestas();
        double yinf, ysup;
        yinf = list.get(0).getP1().fx;
        ysup = list.get(0).getP1().fy;
        //procura por valores MAIORES que ysup (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
        //procura por valores MENORES que yinf (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).getP1().fy < yinf) {
                yinf = list.get(i).getP1().fy;
            }
            if (list.get(i).getP1().fy > ysup) {
                ysup = list.get(i).getP1().fy;
            }
            if (list.get(i).getP2().fy < yinf) {
                yinf = list.get(i).getP2().fy;
            }
            if (list.get(i).getP2().fy > ysup) {
                ysup = list.get(i).getP2().fy;
            }

        }

        //primeiro ponto de intercessão da scanline
        double x1;
        //segundo ponto de intercessão da scanline
        double x2;
        //auxiliar para fazer a troca de x1 por x2, se necessario
        double aux;
        //proporção da paralela
        double u;
        //scanline atual
        int y;
        boolean first;

        for (y = (int) ysup; y > (int) yinf && y > 0; y--) {   //PERCORRE DE CIMA PARA BAIXO, procura pixel ("célula") por célula, linha por linha o seu respectivo valor de x para os valores de y de cada linha (y--)

            x1 = 0;
            x2 = 0;

            first = true;
            for (int i = 0; i < list.size(); i++) {
                Ponto3D p1 = list.get(i).getP1();
                Ponto3D p2 = list.get(i).getP2();
                //arestas horizontais sao ignoradas
                if ((int) p1.fy != (int) p2.fy) {
                    //determina o valor de u, a partir do y ATUALMENTE fixo
                    u = (y - p1.fy) / (p2.fy - p1.fy);

                    //se o valor de u for valido
                    if (u >= 0 && u <= 1) {
                        //se 'y' atual É DIFERENTE do y do vértice p1 ou p2 (O MENOR DELES)
                        //se as intercessões acontecer num vertice, ele será analizado na próxima aresta, senão, será 'contado duas vezez', confunfindo as variaveis aqui em cima
                        if (y != ((int) ((p1.fy > p2.fy) ? p2.fy : p1.fy))) {
                            //Se é o primeiro P a ser analizado, resolve o valor de x1, senão, resolve o valor de x2
                            if (first) {
                                x1 = p1.fx + (u * (p2.fx - p1.fx));
                                first = false;
                            }
                            else {
                                x2 = p1.fx + (u * (p2.fx - p1.fx));
                                //se achou o x2, pode parar, não precisa continuar verificando as demais arestas
                                break;

                            }
                        }
                    }
                }
            }

            //se entrou em algum 'if', ou seja, passou em alguma aresta valida
            if (x1 != 0 || x2 != 0) {
                //garante que x1 fique à esquerda de x2
                if (x1 > x2) {
                    aux = x1;
                    x1 = x2;
                    x2 = aux;
                }
                graphics.drawLine((int) (Math.floor(x1)), y, (int) (Math.ceil((x2))), y);
            }

        }


    }

    /**
     * Same scanline fill as the perspective one, driven by the dx/dy coordinates of each point.
     */
    public static void PreencheDireita(Face face, Graphics graphics) {

        //  iniciando variaveis com as coordenadas extremas da face
        List<Aresta> list = face.getListaArestas();
        double yinf, ysup;
        yinf = list.get(0).getP1().dx;
        ysup = list.get(0).getP1().dy;
        //procura por valores MAIORES que ysup (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
        //procura por valores MENORES que yinf (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).getP1().dy < yinf) {
                yinf = list.get(i).getP1().dy;
            }
            if (list.get(i).getP1().dy > ysup) {
                ysup = list.get(i).getP1().dy;
            }
            if (list.get(i).getP2().dy < yinf) {
                yinf = list.get(i).getP2().dy;
            }
            if (list.get(i).getP2().dy > ysup) {
                ysup = list.get(i).getP2().dy;
            }

        }

        //primeiro ponto de intercessão da scanline
        double x1;
        //segundo ponto de intercessão da scanline
        double x2;
        //auxiliar para fazer a troca de x1 por x2, se necessario
        double aux;
        //proporção da paralela
        double u;
        //scanline atual
        int y;
        boolean first;

        for (y = (int) ysup; y > (int) yinf && y > 0; y--) {   //PERCORRE DE CIMA PARA BAIXO, procura pixel ("célula") por célula, linha por linha o seu respectivo valor de x para os valores de y de cada linha (y--)

            x1 = 0;
            x2 = 0;

            first = true;
            for (int i = 0; i < list.size(); i++) {
                Ponto3D p1 = list.get(i).getP1();
                Ponto3D p2 = list.get(i).getP2();
                //arestas horizontais sao ignoradas
                if ((int) p1.dy != (int) p2.dy) {
                    //determina o valor de u, a partir do y ATUALMENTE fixo
                    u = (y - p1.dy) / (p2.dy - p1.dy);

                    //se o valor de u for valido
                    if (u >= 0 && u <= 1) {
                        //se 'y' atual É DIFERENTE do y do vértice p1 ou p2 (O MENOR DELES)
                        //se as intercessões acontecer num vertice, ele será analizado na próxima aresta, senão, será 'contado duas vezez', confunfindo as variaveis aqui em cima
                        if (y != ((int) ((p1.dy > p2.dy) ? p2.dy : p1.dy))) {
                            //Se é o primeiro P a ser analizado, resolve o valor de x1, senão, resolve o valor de x2
                            if (first) {
                                x1 = p1.dx + (u * (p2.dx - p1.dx));
                                first = false;
                            }
                            else {
                                x2 = p1.dx + (u * (p2.dx - p1.dx));
                                //se achou o x2, pode parar, não precisa continuar verificando as demais arestas
                                break;

                            }
                        }
                    }
                }
            }

            //se entrou em algum 'if', ou seja, passou em alguma aresta valida
            if (x1 != 0 || x2 != 0) {
                //garante que x1 fique à esquerda de x2
                if (x1 > x2) {
                    aux = x1;
                    x1 = x2;
                    x2 = aux;
                }
                graphics.drawLine((int) (Math.floor(x1)), y, (int) (Math.ceil((x2))), y);
            }

        }


    }

    /**
     * Computes and stores the red, green and blue intensities on every vertex of the polygon. This
     * must run before GouraudShading or GouraudZBufferShading, which only read the stored Ir/Ig/Ib
     * from the edge endpoints. Those endpoints must be the same Ponto3D objects as in the
     * polygon's point list.
     */
    public static void IntensidadeGouraud(Ambiente ambiente, Poligono poligono){

        //Itera sobre todos os vertices do poligono do solido
        for (Ponto3D ponto:poligono.getListaPontos()) {
            // Overwrites any previous value, so this has to be rerun after the light, material or
            // normals change.
            ponto.Ir = getIrGouraud(ambiente, poligono, ponto);
            ponto.Ig = getIgGouraud(ambiente, poligono, ponto);
            ponto.Ib = getIbGouraud(ambiente, poligono, ponto);
        }

    }

    /**
     * Full lighting for one vertex and the red channel, using the vertex normal and the VRP as the
     * viewer. The result can exceed 1; clamping happens only after scaling by the base colour.
     */
    private static double getIrGouraud(Ambiente ambiente, Poligono poligono, Ponto3D ponto) {
        double ambiente1 = ambiente(ambiente.luzAmbiente.getIr(), poligono.getKaR());
        double difusa = difusa(ambiente.fonteLuz.getIr(), poligono.getKdR(), ponto.getNormal(), ambiente.fonteLuz.getLocal(), ponto);
        // The specular term is skipped whenever diffuse is exactly 0. A point facing away from the
        // light therefore never gets a highlight, even if its reflection would point at the
        // viewer.
        double especular = difusa != 0 ? especular(ambiente.fonteLuz.getIr(), poligono.getKsR(), poligono.getN(), ambiente.fonteLuz.getLocal(), ponto.getNormal(), new Ponto3D(ambiente.param.getVRPx(), ambiente.param.getVRPy(), ambiente.param.getVRPz()), ponto) : 0;
        return ambiente1+difusa+especular;
    }

    private static double getIgGouraud(Ambiente ambiente, Poligono poligono, Ponto3D ponto) {
        double ambiente1 = ambiente(ambiente.luzAmbiente.getIg(), poligono.getKaG());
        double difusa = difusa(ambiente.fonteLuz.getIg(), poligono.getKdG(), ponto.getNormal(), ambiente.fonteLuz.getLocal(), ponto);
        double especular = difusa != 0 ? especular(ambiente.fonteLuz.getIg(), poligono.getKsG(), poligono.getN(), ambiente.fonteLuz.getLocal(), ponto.getNormal(), new Ponto3D(ambiente.param.getVRPx(), ambiente.param.getVRPy(), ambiente.param.getVRPz()), ponto) : 0;
        return ambiente1+difusa+especular;
    }

    private static double getIbGouraud(Ambiente ambiente, Poligono poligono, Ponto3D ponto) {
        double ambiente1 = ambiente(ambiente.luzAmbiente.getIb(), poligono.getKaB());
        double difusa = difusa(ambiente.fonteLuz.getIb(), poligono.getKdB(), ponto.getNormal(), ambiente.fonteLuz.getLocal(), ponto);
        double especular = difusa != 0 ? especular(ambiente.fonteLuz.getIb(), poligono.getKsB(), poligono.getN(), ambiente.fonteLuz.getLocal(), ponto.getNormal(), new Ponto3D(ambiente.param.getVRPx(), ambiente.param.getVRPy(), ambiente.param.getVRPz()), ponto) : 0;
        return ambiente1+difusa+especular;
    }

    /**
     * Gouraud fill in px/py coordinates. Per-vertex intensities are interpolated down both
     * crossing edges, then linearly across each row, with one pixel per step. Vertex intensities
     * must already be stored by IntensidadeGouraud.
     */
    public static void GouraudShading(Ambiente ambiente,Poligono poligono ,Face face, Graphics graphics){



        //Algoritmo do poligono

        //  iniciando variaveis com as coordenadas extremas da face
        List<Aresta> list = face.getListaArestas();
        double yinf, ysup;
        yinf = list.get(0).getP1().px;
        ysup = list.get(0).getP1().py;
        //procura por valores MAIORES que ysup (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
        //procura por valores MENORES que yinf (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).getP1().py < yinf) {
                yinf = list.get(i).getP1().py;
            }
            if (list.get(i).getP1().py > ysup) {
                ysup = list.get(i).getP1().py;
            }
            if (list.get(i).getP2().py < yinf) {
                yinf = list.get(i).getP2().py;
            }
            if (list.get(i).getP2().py > ysup) {
                ysup = list.get(i).getP2().py;
            }

        }

        /*

            Variavies auxiliares para calcular a interpolacao
         */

        //primeiro ponto de intercessão da scanline
        double x1;
        //segundo ponto de intercessão da scanline
        double x2;
        //auxiliar para fazer a troca de x1 por x2, se necessario
        double aux;
        //proporção da paralela
        double u1, u2;
        //scanline atual
        int y;
        boolean first;

        // Same row range as the flat fills: from (int)ysup down to (int)yinf + 1, and never row 0.
        for (y = (int) ysup; y > (int) yinf && y > 0; y--) {   //PERCORRE DE CIMA PARA BAIXO, procura pixel ("célula") por célula, linha por linha o seu respectivo valor de x para os valores de y de cada linha (y--)

            x1 = 0;
            x2 = 0;
            // u1 and u2 are the edge parameters of the two crossings. They are swapped along with
            // the endpoints so each weight stays with its own edge.
            u1 = 0;
            u2 = 0;

            //Ponto A -para calculo da intensidade da luz através da interpolação
            Ponto3D pa = null;

            //Ponto B
            Ponto3D pb = null;

            //Ponto C
            Ponto3D pc = null;

            //Ponto D
            Ponto3D pd = null;

            first = true;
            for (int i = 0; i < list.size(); i++) {
                Ponto3D p1 = list.get(i).getP1();
                Ponto3D p2 = list.get(i).getP2();
                //arestas horizontais sao ignoradas
                if ((int) p1.py != (int) p2.py) {
                    //determina o valor de u, a partir do y ATUALMENTE fixo
                    double u = (y - p1.py) / (p2.py - p1.py);

                    //se o valor de u for valido
                    if (u >= 0 && u <= 1) {
                        //se 'y' atual É DIFERENTE do y do vértice p1 ou p2 (O MENOR DELES)
                        //se as intercessões acontecer num vertice, ele será analizado na próxima aresta, senão, será 'contado duas vezez', confunfindo as variaveis aqui em cima
                        if (y != ((int) ((p1.py > p2.py) ? p2.py : p1.py))) {
                            //Se é o primeiro P a ser analizado, resolve o valor de x1, senão, resolve o valor de x2
                            if (first) {
                                x1 = u * (p2.px - p1.px) + p1.px;
                                //guarda as extremidades da aresta de x1 (A e B)
                                pa = p1;
                                pb = p2;
                                u1 = u;
                                first = false;
                            }
                            else {
                                x2 = u * (p2.px - p1.px) + p1.px;
                                //guarda as extremidades da aresta de x2 (C e D)
                                pc = p1;
                                pd = p2;
                                u2 = u;
                                break;

                            }
                        }
                    }
                }
            }

            //se entrou em algum 'if', ou seja, passou em alguma aresta valida
            if (x1 != 0 || x2 != 0) {
                //garante que x1 fique à esquerda de x2
                if (x1 > x2) {

                    // When the crossings arrive right-to-left, x, the edge endpoints and u are all
                    // swapped together. Swapping only x would attach the left edge's intensities
                    // to the right end.
                    aux = x1;
                    x1 = x2;
                    x2 = aux;

                    Ponto3D paux;
                    paux = pa;
                    pa = pc;
                    pc = paux;

                    paux = pb;
                    pb = pd;
                    pd = paux;

                    //troca tambem u1 e u2
                    aux = u1;
                    u1 = u2;
                    u2 = aux;

                }

                //pesos da interpolacao ao longo das arestas AB e CD
                double e1 = u1 * (pb.py - pa.py) / (pb.py - pa.py);
                // Each edge's (py difference) cancels out, and the edge filter above guarantees it
                // is non-zero, so e1 equals u1 and e2 equals 1 - u1. With u1 = 0.25 the result is
                // 0.75 * A + 0.25 * B, since u is measured from the edge's first point.
                double e2 = (1 - u1) * (pb.py - pa.py) / (pb.py - pa.py);
                double e3 = u2 * (pd.py - pc.py) / (pd.py - pc.py);
                double e4 = (1 - u2) * (pd.py - pc.py) / (pd.py - pc.py);
                //Intensidades de luz calculadas através da interpolação dos valores guardados em A, B, C e D
                double Ir1 = (pb.Ir * e1) + (pa.Ir * e2);
                double Ig1 = (pb.Ig * e1) + (pa.Ig * e2);
                double Ib1 = (pb.Ib * e1) + (pa.Ib * e2);
                double Ir2 = (pd.Ir * e3) + (pc.Ir * e4);
                double Ig2 = (pd.Ig * e3) + (pc.Ig * e4);
                double Ib2 = (pd.Ib * e3) + (pc.Ib * e4);

                // Per-pixel increment across the row. For example, Ir1 = 0.2 and Ir2 = 0.8 over a
                // span of 30 give 0.02 per pixel.
                double deltaX = x2 - x1;
                double deltaIr = (Ir2 - Ir1) / deltaX;
                double deltaIg = (Ig2 - Ig1) / deltaX;
                double deltaIb = (Ib2 - Ib1) / deltaX;

                double Ir = Ir1;
                double Ig = Ig1;
                double Ib = Ib1;

                // Starts at the fractional x1 and steps by 1, so pixel columns are (int)x1,
                // (int)x1 + 1 and so on while x < x2. The right end is covered only as far as x
                // stays below x2.
                for(double x = x1; x < x2; x++){


                    int red = (int)(Ir * poligono.getCor().getRed());
                    int green = (int)(Ig *  poligono.getCor().getGreen());
                    int blue = (int)(Ib * poligono.getCor().getBlue());

                    Color cor = new Color(red > 255 ? 255 : (red < 0 ? 0 : red), green > 255 ? 255 : (green < 0 ? 0 : green), blue > 255 ? 255 : (blue < 0 ? 0 : blue));

                    graphics.setColor(cor);

                    // In AWT, drawRect with width and height 1 outlines a 2 by 2 pixel block, so
                    // neighbouring pixels overlap by one.
                    graphics.drawRect((int)x, y, 1, 1);

                    // Incremental update, so the colour at step k equals Ir1 + k * deltaIr.
                    Ir += deltaIr;
                    Ig += deltaIg;
                    Ib += deltaIb;


                }
            }

        }
    }

    /**
     * Lights a single point that carries its own normal. It reuses the per-vertex formula, so
     * Phong shading applies it per pixel with an interpolated normal and position.
     */
    public static void IntensidadePhong(Ambiente ambiente, Poligono poligono, Ponto3D ponto){

        ponto.Ir = getIrGouraud(ambiente, poligono, ponto);
        ponto.Ig = getIgGouraud(ambiente, poligono, ponto);
        ponto.Ib = getIbGouraud(ambiente, poligono, ponto);

    }


    /**
     * Phong fill in px/py coordinates. Normals and world coordinates are interpolated down the
     * edges and across each row, and the lighting model is evaluated at every pixel. This makes it
     * much more costly than Gouraud but lets highlights appear inside a face.
     */
    public static void PhongShading(Ambiente ambiente,Poligono poligono ,Face face, Graphics graphics){



        //Algoritmo do poligono

        //  iniciando variaveis com as coordenadas extremas da face
        List<Aresta> list = face.getListaArestas();
        double yinf, ysup;
        yinf = list.get(0).getP1().px;
        ysup = list.get(0).getP1().py;
        //procura por valores MAIORES que ysup (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
        //procura por valores MENORES que yinf (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).getP1().py < yinf) {
                yinf = list.get(i).getP1().py;
            }
            if (list.get(i).getP1().py > ysup) {
                ysup = list.get(i).getP1().py;
            }
            if (list.get(i).getP2().py < yinf) {
                yinf = list.get(i).getP2().py;
            }
            if (list.get(i).getP2().py > ysup) {
                ysup = list.get(i).getP2().py;
            }

        }

        /*

            Variavies auxiliares para calcular a interpolacao
         */

        //primeiro ponto de intercessão da scanline
        double x1;
        //segundo ponto de intercessão da scanline
        double x2;
        //auxiliar para fazer a troca de x1 por x2, se necessario
        double aux;
        //proporção da paralela
        double u1, u2;
        //scanline atual
        int y;
        boolean first;

        for (y = (int) ysup; y > (int) yinf && y > 0; y--) {   //PERCORRE DE CIMA PARA BAIXO, procura pixel ("célula") por célula, linha por linha o seu respectivo valor de x para os valores de y de cada linha (y--)

            x1 = 0;
            x2 = 0;
            u1 = 0;
            u2 = 0;

            //Ponto A -para calculo da intensidade da luz através da interpolação
            Ponto3D pa = null;

            //Ponto B
            Ponto3D pb = null;

            //Ponto C
            Ponto3D pc = null;

            //Ponto D
            Ponto3D pd = null;

            first = true;
            for (int i = 0; i < list.size(); i++) {
                Ponto3D p1 = list.get(i).getP1();
                Ponto3D p2 = list.get(i).getP2();
                //arestas horizontais sao ignoradas
                if ((int) p1.py != (int) p2.py) {
                    //determina o valor de u, a partir do y ATUALMENTE fixo
                    double u = (y - p1.py) / (p2.py - p1.py);

                    //se o valor de u for valido
                    if (u >= 0 && u <= 1) {
                        //se 'y' atual É DIFERENTE do y do vértice p1 ou p2 (O MENOR DELES)
                        //se as intercessões acontecer num vertice, ele será analizado na próxima aresta, senão, será 'contado duas vezez', confunfindo as variaveis aqui em cima
                        if (y != ((int) ((p1.py > p2.py) ? p2.py : p1.py))) {
                            //Se é o primeiro P a ser analizado, resolve o valor de x1, senão, resolve o valor de x2
                            if (first) {
                                x1 = u * (p2.px - p1.px) + p1.px;
                                //guarda as extremidades da aresta de x1 (A e B)
                                pa = p1;
                                pb = p2;
                                u1 = u;
                                first = false;
                            }
                            else {
                                x2 = u * (p2.px - p1.px) + p1.px;
                                //guarda as extremidades da aresta de x2 (C e D)
                                pc = p1;
                                pd = p2;
                                u2 = u;
                                break;

                            }
                        }
                    }
                }
            }

            //se entrou em algum 'if', ou seja, passou em alguma aresta valida
            if (x1 != 0 || x2 != 0) {
                //garante que x1 fique à esquerda de x2
                if (x1 > x2) {

                    aux = x1;
                    x1 = x2;
                    x2 = aux;

                    Ponto3D paux;
                    paux = pa;
                    pa = pc;
                    pc = paux;

                    paux = pb;
                    pb = pd;
                    pd = paux;

                    //troca tambem u1 e u2
                    aux = u1;
                    u1 = u2;
                    u2 = aux;

                }

                //pesos da interpolacao ao longo das arestas AB e CD
                double e1 = u1 * (pb.py - pa.py) / (pb.py - pa.py);
                double e2 = (1 - u1) * (pb.py - pa.py) / (pb.py - pa.py);
                double e3 = u2 * (pd.py - pc.py) / (pd.py - pc.py);
                double e4 = (1 - u2) * (pd.py - pc.py) / (pd.py - pc.py);

                //normais interpoladas nas extremidades da scanline
                double Nxi = (pb.nx * e1) + (pa.nx * e2) ;
                // Interpolated normals are generally not unit length. This is acceptable because
                // difusa and especular normalise the normal they receive.
                double Nyi = (pb.ny * e1) + (pa.ny * e2) ;
                double Nzi = (pb.nz * e1) + (pa.nz * e2) ;
                double Nxf = (pd.nx * e3) + (pc.nx * e4) ;
                double Nyf = (pd.ny * e3) + (pc.ny * e4) ;
                double Nzf = (pd.nz * e3) + (pc.nz * e4) ;

                //coordenadas do mundo interpoladas nas extremidades da scanline
                double Zi = (pb.z * e1) + (pa.z * e2);
                double Zf = (pd.z * e3) + (pc.z * e4);

                double Yi = (pb.y * e1) + (pa.y * e2);
                double Yf = (pd.y * e3) + (pc.y * e4);

                double Xi = (pb.x * e1) + (pa.x * e2);
                double Xf = (pd.x * e3) + (pc.x * e4);

                // One set of increments per row: normals, world x/y/z and screen x all advance
                // together.
                double deltaX = x2 - x1;
                double deltaNx = (Nxf-Nxi) / deltaX;
                double deltaNy = (Nyf-Nyi) / deltaX;
                double deltaNz = (Nzf-Nzi) / deltaX;
                double deltaZM = (Zf-Zi) / deltaX;
                double deltaXM = (Xf-Xi) / deltaX;
                double deltaYM = (Yf-Yi) / deltaX;

                double Nx = Nxi;
                double Ny = Nyi;
                double Nz = Nzi;
                double x = x1;
                double Z = Zi;
                double X = Xi;
                double Y = Yi;

                while(x <x2){

                    // World position at this pixel, rebuilt from the interpolated coordinates. The
                    // light and view vectors depend on it, not on the screen position.
                    Ponto3D ponto = new Ponto3D(X, Y, Z);
                    ponto.nx = Nx;
                    ponto.ny = Ny;
                    ponto.nz = Nz;
                    // Writes Ir/Ig/Ib onto the temporary point only. The polygon's vertices are
                    // left untouched.
                    Iluminacao.IntensidadePhong(ambiente, poligono, ponto);


                    int red = (int)(ponto.Ir * poligono.getCor().getRed());
                    int green = (int)(ponto.Ig *  poligono.getCor().getGreen());
                    int blue = (int)(ponto.Ib * poligono.getCor().getBlue());

                    Color cor = new Color(red > 255 ? 255 : (red < 0 ? 0 : red), green > 255 ? 255 : (green < 0 ? 0 : green), blue > 255 ? 255 : (blue < 0 ? 0 : blue));

                    graphics.setColor(cor);

                    // Covers a 2 by 2 pixel block, as in the Gouraud fill.
                    graphics.drawRect((int)x, y, 1, 1);

                    Nx = Nx + deltaNx;
                    Ny = Ny + deltaNy;
                    Nz = Nz + deltaNz;
                    x = x + 1;
                    Z += deltaZM;
                    X += deltaXM;
                    Y += deltaYM;


                }
            }

        }
    }

    /**
     * Flat lighting for the red channel. It uses the face normal and the first point of the first
     * edge as the lit position, so the whole face gets the colour computed at that single vertex.
     */
    private static double getIr(Ambiente ambiente, Poligono poligono, Face face, Ponto3D origem) {
        double ambiente1 = ambiente(ambiente.luzAmbiente.getIr(), poligono.getKaR());
        double difusa = difusa(ambiente.fonteLuz.getIr(), poligono.getKdR(), face.getNormal(), ambiente.fonteLuz.getLocal(), face.getListaArestas().get(0).getP1());
        // The specular term is skipped whenever diffuse is 0, matching the per-vertex version.
        double especular = difusa != 0 ? especular(ambiente.fonteLuz.getIr(), poligono.getKsR(), poligono.getN(), ambiente.fonteLuz.getLocal(), face.getNormal(), origem, face.getListaArestas().get(0).getP1()) : 0;
        return ambiente1+difusa+especular;
    }

    private static double getIg(Ambiente ambiente, Poligono poligono, Face face, Ponto3D origem) {
        double ambiente1 = ambiente(ambiente.luzAmbiente.getIg(), poligono.getKaG());
        double difusa = difusa(ambiente.fonteLuz.getIg(), poligono.getKdG(), face.getNormal(), ambiente.fonteLuz.getLocal(), face.getListaArestas().get(0).getP1());
        double especular = difusa != 0 ? especular(ambiente.fonteLuz.getIg(), poligono.getKsG(), poligono.getN(), ambiente.fonteLuz.getLocal(), face.getNormal(), origem, face.getListaArestas().get(0).getP1()) : 0;
        return ambiente1+difusa+especular;
    }

    private static double getIb(Ambiente ambiente, Poligono poligono, Face face, Ponto3D origem) {
        double ambiente1 = ambiente(ambiente.luzAmbiente.getIb(), poligono.getKaB());
        double difusa = difusa(ambiente.fonteLuz.getIb(), poligono.getKdB(), face.getNormal(), ambiente.fonteLuz.getLocal(), face.getListaArestas().get(0).getP1());
        double especular = difusa != 0 ? especular(ambiente.fonteLuz.getIb(), poligono.getKsB(), poligono.getN(), ambiente.fonteLuz.getLocal(), face.getNormal(), origem, face.getListaArestas().get(0).getP1()) : 0;
        return ambiente1+difusa+especular;
    }

    /**
     * Phong shading of every perspective-visible face of every polygon into an off-screen colour
     * buffer with depth test. It returns a [x][y] array sized xmax by ymax. Cells no face reached
     * stay null, so the caller must skip or fill them.
     */
    public static Color[][] PhongZBufferShading(Ambiente ambiente,int xmax, int ymax){


        // Indexed [x][y], not [row][column], and both buffers must keep the same orientation.
        Color[][] matrizCores = new Color[xmax][ymax];

        double[][] matrizProfundidade = new double[xmax][ymax];

        //Inicializando matriz de profundidade
        for(int i=0;i<xmax;i++){
            // Every depth starts at the largest double, so the first face written to a cell always
            // passes the test. Smaller depth values win.
            for(int j=0;j<ymax;j++)
                matrizProfundidade[i][j] = Double.MAX_VALUE;
        }

        //percorre as faces visiveis de cada poligono
        for (Poligono poligono: ambiente.getListaPoligonos()) {
            for (Face face : poligono.getListaFaces()) {
                // Faces failing the visibility test are never rasterised, so back faces cannot win
                // a depth test.
                if(face.isVisiblePerspectiva()) {

                    //Algoritmo do poligono

                    //  iniciando variaveis com as coordenadas extremas da face
                    List<Aresta> list = face.getListaArestas();
                    double yinf, ysup;
                    yinf = list.get(0).getP1().px;
                    ysup = list.get(0).getP1().py;
                    //procura por valores MAIORES que ysup (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
                    //procura por valores MENORES que yinf (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
                    for (int i = 1; i < list.size(); i++) {
                        if (list.get(i).getP1().py < yinf) {
                            yinf = list.get(i).getP1().py;
                        }
                        if (list.get(i).getP1().py > ysup) {
                            ysup = list.get(i).getP1().py;
                        }
                        if (list.get(i).getP2().py < yinf) {
                            yinf = list.get(i).getP2().py;
                        }
                        if (list.get(i).getP2().py > ysup) {
                            ysup = list.get(i).getP2().py;
                        }

                    }

                    /*

                        Variaveis auxiliares para calcular a interpolacao
                     */

                    //primeiro ponto de intercessão da scanline
                    double x1 = 0;
                    //segundo ponto de intercessão da scanline
                    double x2 = 0;
                    //auxiliar para fazer a troca de x1 por x2, se necessario
                    double aux;
                    //proporção da paralela
                    double u1 = 0, u2 = 0;
                    //scanline atual
                    int y;
                    boolean first;

                    // The start row is clamped to ymax - 1 so y is always a valid second index.
                    // The y > 0 bound keeps it non-negative, which also means row 0 is never
                    // written.
                    for (y = (int) (ysup < ymax ? ysup : ymax-1); y > (int) yinf && y > 0; y--) {   //PERCORRE DE CIMA PARA BAIXO, procura pixel ("célula") por célula, linha por linha o seu respectivo valor de x para os valores de y de cada linha (y--)

                        x1 = 0;
                        x2 = 0;
                        u1 = 0;
                        u2 = 0;

                        //Ponto A -para calculo da intensidade da luz através da interpolação
                        Ponto3D pa = null;

                        //Ponto B
                        Ponto3D pb = null;

                        //Ponto C
                        Ponto3D pc = null;

                        //Ponto D
                        Ponto3D pd = null;

                        first = true;
                        for (int i = 0; i < list.size(); i++) {
                            Ponto3D p1 = list.get(i).getP1();
                            Ponto3D p2 = list.get(i).getP2();
                            //arestas horizontais sao ignoradas
                            if ((int) p1.py != (int) p2.py) {
                                //determina o valor de u, a partir do y ATUALMENTE fixo
                                double u = (y - p1.py) / (p2.py - p1.py);

                                //se o valor de u for valido
                                if (u >= 0 && u <= 1) {
                                    //se 'y' atual É DIFERENTE do y do vértice p1 ou p2 (O MENOR DELES)
                                    //se as intercessões acontecer num vertice, ele será analizado na próxima aresta, senão, será 'contado duas vezez', confunfindo as variaveis aqui em cima
                                    if (y != ((int) ((p1.py > p2.py) ? p2.py : p1.py))) {
                                        //Se é o primeiro P a ser analizado, resolve o valor de x1, senão, resolve o valor de x2
                                        if (first) {
                                            x1 = u * (p2.px - p1.px) + p1.px;
                                            //guarda as extremidades da aresta de x1 (A e B)
                                            pa = p1;
                                            pb = p2;
                                            u1 = u;
                                            first = false;
                                        }
                                        else {
                                            x2 = u * (p2.px - p1.px) + p1.px;
                                            //guarda as extremidades da aresta de x2 (C e D)
                                            pc = p1;
                                            pd = p2;
                                            u2 = u;
                                            break;

                                        }
                                    }
                                }
                            }
                        }

                        //se entrou em algum 'if', ou seja, passou em alguma aresta valida
                        if (x1 != 0 || x2 != 0) {
                            //garante que x1 fique à esquerda de x2
                            if (x1 > x2) {

                                aux = x1;
                                x1 = x2;
                                x2 = aux;

                                Ponto3D paux;
                                paux = pa;
                                pa = pc;
                                pc = paux;

                                paux = pb;
                                pb = pd;
                                pd = paux;

                                //troca tambem u1 e u2
                                aux = u1;
                                u1 = u2;
                                u2 = aux;

                            }

                            //pesos da interpolacao ao longo das arestas AB e CD
                            double e1 = u1 * (pb.py - pa.py) / (pb.py - pa.py);
                            double e2 = (1 - u1) * (pb.py - pa.py) / (pb.py - pa.py);
                            double e3 = u2 * (pd.py - pc.py) / (pd.py - pc.py);
                            double e4 = (1 - u2) * (pd.py - pc.py) / (pd.py - pc.py);

                            //normais interpoladas nas extremidades da scanline
                            double Nxi = (pb.nx * e1) + (pa.nx * e2) ;
                            double Nyi = (pb.ny * e1) + (pa.ny * e2) ;
                            double Nzi = (pb.nz * e1) + (pa.nz * e2) ;
                            double Nxf = (pd.nx * e3) + (pc.nx * e4) ;
                            double Nyf = (pd.ny * e3) + (pc.ny * e4) ;
                            double Nzf = (pd.nz * e3) + (pc.nz * e4) ;

                            //coordenadas do mundo interpoladas nas extremidades da scanline
                            double Zi = (pb.z * e1) + (pa.z * e2);
                            double Zf = (pd.z * e3) + (pc.z * e4);

                            double Yi = (pb.y * e1) + (pa.y * e2);
                            double Yf = (pd.y * e3) + (pc.y * e4);

                            double Xi = (pb.x * e1) + (pa.x * e2);
                            double Xf = (pd.x * e3) + (pc.x * e4);

                            //profundidade interpolada para o Z-buffer
                            double Zci = (pb.cz * e1) + (pa.cz * e2);
                            // The depth used for the test is interpolated from each endpoint's cz
                            // with the same weights as the other attributes. It is separate from
                            // the world z used for lighting.
                            double Zcf = (pd.cz * e3) + (pc.cz * e4);

                            double deltaX = x2 - x1;
                            double deltaNx = (Nxf-Nxi) / deltaX;
                            double deltaNy = (Nyf-Nyi) / deltaX;
                            double deltaNz = (Nzf-Nzi) / deltaX;
                            double deltaZM = (Zf-Zi) / deltaX;
                            double deltaXM = (Xf-Xi) / deltaX;
                            double deltaYM = (Yf-Yi) / deltaX;
                            double deltaZCM = (Zcf-Zci) / deltaX;

                            // Spans starting left of the screen are clamped to column 0. Otherwise
                            // the x index would be negative.
                            int x = x1 > 0 ? ((int) Math.floor(x1)) : 0;

                            double Nx = Nxi;
                            double Ny = Nyi;
                            double Nz = Nzi;
                            double Z = Zi;
                            double X = Xi;
                            double Y = Yi;
                            double ZC = (Zci);

                            //avanca os valores interpolados ate a borda esquerda da tela
                            if (x == 0){
                                // When the span starts left of the screen, all interpolated values
                                // are advanced by -x1 steps to match column 0. For example, x1 =
                                // -3.5 advances them by 3.5 increments. This branch also runs when
                                // x1 lies between 0 and 1, where -x1 is a small backward step.
                                Nx += deltaNx*(-x1);
                                Ny += deltaNy*(-x1);
                                Nz += deltaNz*(-x1);
                                Z += deltaZM*(-x1);
                                X += deltaXM*(-x1);
                                Y += deltaYM*(-x1);
                                ZC += deltaZCM*(-x1);
                            }

                            // The right side is clamped to xmax, so the x index never leaves the
                            // buffer.
                            while(x <x2 && x < xmax){
                                // Strict less-than, so on equal depth the face drawn earlier keeps
                                // the cell.
                                if(ZC < matrizProfundidade[x][y]){
                                    matrizProfundidade[x][y] = ZC;


                                    Ponto3D ponto = new Ponto3D(X, Y, Z);
                                    ponto.nx = Nx;
                                    ponto.ny = Ny;
                                    ponto.nz = Nz;
                                    Iluminacao.IntensidadePhong(ambiente, poligono, ponto);


                                    int red = (int)(ponto.Ir * poligono.getCor().getRed());
                                    int green = (int)(ponto.Ig *  poligono.getCor().getGreen());
                                    int blue = (int)(ponto.Ib * poligono.getCor().getBlue());

                                    Color cor = new Color(red > 255 ? 255 : (red < 0 ? 0 : red), green > 255 ? 255 : (green < 0 ? 0 : green), blue > 255 ? 255 : (blue < 0 ? 0 : blue));

                                    // The colour is stored only, not drawn. The last face to win
                                    // the depth test at a cell decides its colour.
                                    matrizCores[x][y] = cor;

                                }

                                // Interpolated values advance every column whether or not the
                                // depth test passed. Otherwise later pixels in the span would
                                // drift out of step.
                                Nx = Nx + deltaNx;
                                Ny = Ny + deltaNy;
                                Nz = Nz + deltaNz;
                                x = x + 1;
                                Z += deltaZM;
                                X += deltaXM;
                                Y += deltaYM;
                                ZC += deltaZCM;


                                }
                            }
                    }




                }
            }
        }
        // The depth buffer is local and discarded; only the colours are returned.
        return matrizCores;
    }

    /**
     * Gouraud counterpart of PhongZBufferShading. It interpolates the stored vertex intensities
     * instead of evaluating lighting per pixel, so IntensidadeGouraud must already have run for
     * every polygon. Unreached cells stay null.
     */
    public static Color[][] GouraudZBufferShading(Ambiente ambiente,int xmax, int ymax){


        Color[][] matrizCores = new Color[xmax][ymax];

        double[][] matrizProfundidade = new double[xmax][ymax];

        //Inicializando matriz de profundidade
        for(int i=0;i<xmax;i++){
            for(int j=0;j<ymax;j++)
                matrizProfundidade[i][j] = Double.MAX_VALUE;
        }

        //percorre as faces visiveis de cada poligono
        for (Poligono poligono: ambiente.getListaPoligonos()) {
            for (Face face : poligono.getListaFaces()) {
                // Only perspective-visible faces take part in the depth test.
                if(face.isVisiblePerspectiva()) {


                    //Algoritmo do poligono

                    //  iniciando variaveis com as coordenadas extremas da face
                    List<Aresta> list = face.getListaArestas();
                    double yinf, ysup;
                    yinf = list.get(0).getP1().px;
                    ysup = list.get(0).getP1().py;
                    //procura por valores MAIORES que ysup (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
                    //procura por valores MENORES que yinf (percorre a partir do segundo elemento, ja que nao precisa comparar a coordenada do primeiro vertice consigo mesmo)
                    for (int i = 1; i < list.size(); i++) {
                        if (list.get(i).getP1().py < yinf) {
                            yinf = list.get(i).getP1().py;
                        }
                        if (list.get(i).getP1().py > ysup) {
                            ysup = list.get(i).getP1().py;
                        }
                        if (list.get(i).getP2().py < yinf) {
                            yinf = list.get(i).getP2().py;
                        }
                        if (list.get(i).getP2().py > ysup) {
                            ysup = list.get(i).getP2().py;
                        }

                    }

                    /*

                        Variaveis auxiliares para calcular a interpolacao
                     */

                    //primeiro ponto de intercessão da scanline
                    double x1 = 0;
                    //segundo ponto de intercessão da scanline
                    double x2 = 0;
                    //auxiliar para fazer a troca de x1 por x2, se necessario
                    double aux;
                    //proporção da paralela
                    double u1 = 0, u2 = 0;
                    //scanline atual
                    int y;
                    boolean first;

                    // Same clamping as the Phong z-buffer: rows run from min(ysup, ymax - 1) down
                    // to (int)yinf + 1, and never row 0.
                    for (y = (int) (ysup < ymax ? ysup : ymax-1); y > (int) yinf && y > 0; y--) {   //PERCORRE DE CIMA PARA BAIXO, procura pixel ("célula") por célula, linha por linha o seu respectivo valor de x para os valores de y de cada linha (y--)

                        x1 = 0;
                        x2 = 0;
                        u1 = 0;
                        u2 = 0;

                        //Ponto A -para calculo da intensidade da luz através da interpolação
                        Ponto3D pa = null;

                        //Ponto B
                        Ponto3D pb = null;

                        //Ponto C
                        Ponto3D pc = null;

                        //Ponto D
                        Ponto3D pd = null;

                        first = true;
                        for (int i = 0; i < list.size(); i++) {
                            Ponto3D p1 = list.get(i).getP1();
                            Ponto3D p2 = list.get(i).getP2();
                            //arestas horizontais sao ignoradas
                            if ((int) p1.py != (int) p2.py) {
                                //determina o valor de u, a partir do y ATUALMENTE fixo
                                double u = (y - p1.py) / (p2.py - p1.py);

                                //se o valor de u for valido
                                if (u >= 0 && u <= 1) {
                                    //se 'y' atual É DIFERENTE do y do vértice p1 ou p2 (O MENOR DELES)
                                    //se as intercessões acontecer num vertice, ele será analizado na próxima aresta, senão, será 'contado duas vezez', confunfindo as variaveis aqui em cima
                                    if (y != ((int) ((p1.py > p2.py) ? p2.py : p1.py))) {
                                        //Se é o primeiro P a ser analizado, resolve o valor de x1, senão, resolve o valor de x2
                                        if (first) {
                                            x1 = u * (p2.px - p1.px) + p1.px;
                                            //guarda as extremidades da aresta de x1 (A e B)
                                            pa = p1;
                                            pb = p2;
                                            u1 = u;
                                            first = false;
                                        }
                                        else {
                                            x2 = u * (p2.px - p1.px) + p1.px;
                                            //guarda as extremidades da aresta de x2 (C e D)
                                            pc = p1;
                                            pd = p2;
                                            u2 = u;
                                            break;

                                        }
                                    }
                                }
                            }
                        }

                        //se entrou em algum 'if', ou seja, passou em alguma aresta valida
                        if (x1 != 0 || x2 != 0) {
                            //garante que x1 fique à esquerda de x2
                            if (x1 > x2) {

                                aux = x1;
                                x1 = x2;
                                x2 = aux;

                                Ponto3D paux;
                                paux = pa;
                                pa = pc;
                                pc = paux;

                                paux = pb;
                                pb = pd;
                                pd = paux;

                                //troca tambem u1 e u2
                                aux = u1;
                                u1 = u2;
                                u2 = aux;

                            }

                            //pesos da interpolacao ao longo das arestas AB e CD
                            double e1 = u1 * (pb.py - pa.py) / (pb.py - pa.py);
                            double e2 = (1 - u1) * (pb.py - pa.py) / (pb.py - pa.py);
                            double e3 = u2 * (pd.py - pc.py) / (pd.py - pc.py);
                            double e4 = (1 - u2) * (pd.py - pc.py) / (pd.py - pc.py);
                            //Intensidades de luz calculadas através da interpolação dos valores guardados em A, B, C e D
                            double Ir1 = (pb.Ir * e1) + (pa.Ir * e2);
                            double Ig1 = (pb.Ig * e1) + (pa.Ig * e2);
                            double Ib1 = (pb.Ib * e1) + (pa.Ib * e2);
                            double Ir2 = (pd.Ir * e3) + (pc.Ir * e4);
                            double Ig2 = (pd.Ig * e3) + (pc.Ig * e4);
                            double Ib2 = (pd.Ib * e3) + (pc.Ib * e4);

                            //profundidade interpolada para o Z-buffer
                            double Zci = (pb.cz * e1) + (pa.cz * e2);
                            double Zcf = (pd.cz * e3) + (pc.cz * e4);

                            double deltaX = x2 - x1;
                            double deltaIr = (Ir2 - Ir1) / deltaX;
                            double deltaIg = (Ig2 - Ig1) / deltaX;
                            double deltaIb = (Ib2 - Ib1) / deltaX;
                            double deltaZCM = (Zcf-Zci) / deltaX;

                            // Negative spans start at column 0, and the interpolated values are
                            // shifted to match below.
                            int x = x1 > 0 ? ((int) Math.floor(x1)) : 0;

                            double Ir = Ir1;
                            double Ig = Ig1;
                            double Ib = Ib1;
                            double ZC = (Zci);

                            //avanca os valores interpolados ate a borda esquerda da tela
                            if (x == 0){
                                // Moves intensities and depth forward by -x1 steps, so column 0
                                // gets the values the span would have there. The branch runs
                                // whenever x is 0, including when x1 is between 0 and 1.
                                Ir += deltaIr*(-x1);
                                Ig += deltaIg*(-x1);
                                Ib += deltaIb*(-x1);
                                ZC += deltaZCM*(-x1);
                            }

                            // Stops at the right edge of the buffer as well as at the span end.
                            while(x <x2 && x < xmax){

                                // Smaller depth wins; ties keep the earlier face.
                                if(ZC < matrizProfundidade[x][y]){
                                    matrizProfundidade[x][y] = ZC;

                                    int red = (int)(Ir * poligono.getCor().getRed());
                                    int green = (int)(Ig *  poligono.getCor().getGreen());
                                    int blue = (int)(Ib * poligono.getCor().getBlue());

                                    Color cor = new Color(red > 255 ? 255 : (red < 0 ? 0 : red), green > 255 ? 255 : (green < 0 ? 0 : green), blue > 255 ? 255 : (blue < 0 ? 0 : blue));

                                    matrizCores[x][y] = cor;
                                }

                                // Intensities and depth advance on every column, including ones
                                // hidden by the depth test, so the span stays in step.
                                Ir += deltaIr;
                                Ig += deltaIg;
                                Ib += deltaIb;

                                x++;
                                ZC += deltaZCM;


                            }
                        }
                    }




                }
            }
        }
        // Cells with no face are null in the returned array.
        return matrizCores;
    }



}
