package projecoes;

import configuracoes.Parametros;

import java.util.List;

import objetos.Ponto3D;

/**
 * Esta classe contém todas as projeções utilizadas para desenhar cada módulo
 *
 */
public class Projecoes {

    /**
     * PARAMETROS: Classe que contém todos os parâmetros necessários para calcular as projeções
     */
    private Parametros param;

    /**
     * NUV da câmera; atualizaNUV atualiza os atributos da classe com os seguintes parâmetros
     */
    private double nx, ny, nz, vx, vy, vz, ux, uy, uz;

    /**
     * Estes são os parâmetros da projeção Ortogonal de Topo
     */
    public static final double vrpxt = 0.0, vrpyt = -100.0, vrpzt = 0.0;

    /**
     * The three fixed frames below follow the same rule as atualizaNUV, u = n x v. For the top
     * view, n x v = (0,1,0) x (0,0,1) = (1,0,0), which is u. OrtogonalInversaTopo writes this frame
     * out as literals.
     */
    private static final double uxt = 1.0,
            uyt = 0.0,
            uzt = 0.0;

    private static final double vxt = 0.0,
            vyt = 0.0,
            vzt = 1.0;

    private static final double nxt = 0.0,
            nyt = 1.0,
            nzt = 0.0;

    /**
     * Estes são os parâmetros da projeção Ortogonal da Direita
     */
    public static final double vrpxd = -100.0, vrpyd = 0.0, vrpzd = 0.0;

    /**
     * Right view: n = (1,0,0) and v = (0,1,0), so n x v = (0,0,1) = u. OrtogonalInversaDireita
     * writes this frame out as literals.
     */
    private static final double uxd = 0.0,
            uyd = 0.0,
            uzd = 1.0;

    private static final double vxd = 0.0,
            vyd = 1.0,
            vzd = 0.0;

    private static final double nxd = 1.0,
            nyd = 0.0,
            nzd = 0.0;

    /**
     * Estes são os parâmetros da projeção Ortogonal da Frente
     */
    public static final double vrpxf = 0.0, vrpyf = 0.0, vrpzf = 100.0;

    /**
     * Front view: n = (0,0,-1) and v = (0,1,0), so n x v = (1,0,0) = u. OrtogonalInversaFrente
     * writes this frame out as literals.
     */
    private static final double uxf = 1.0,
            uyf = 0.0,
            uzf = 0.0;

    private static final double vxf = 0.0,
            vyf = 1.0,
            vzf = 0.0;

    private static final double nxf = 0.0,
            nyf = 0.0,
            nzf = -1.0;


    /**
     * The camera frame is built once here from the current parameters. Perspectiva,
     * PerspectivaInversa and Camera do not see later changes to P, VRP or Y until atualizaNUV is
     * called again. The other scalar parameters are read fresh on every call.
     */
    public Projecoes(Parametros p) {
        param = p;
        atualizaNUV();
    }

    /**
     * Atualiza os parâmetros NUV com os parâmetros correspondentes da câmera
     */
    public void atualizaNUV() {
        //Calcula n, atualiza NUV
        nx = param.getPx() - param.getVRPx();
        ny = param.getPy() - param.getVRPy();
        nz = param.getPz() - param.getVRPz();

        // n points from VRP toward P. If P equals VRP, the norm is 0 and every component becomes
        // NaN, which then spreads to v and u.
        double norma = Math.sqrt(nx * nx + ny * ny + nz * nz);

        nx /= norma;
        ny /= norma;
        nz /= norma;

        // v' = Y - (Y.n)n
        norma = param.getYx() * nx + param.getYy() * ny + param.getYz() * nz;

        // This removes the part of Y along n, so v is orthogonal to n. A Y parallel to n leaves v
        // = 0, and the next normalisation then yields NaN.
        vx = param.getYx() - norma * nx;
        vy = param.getYy() - norma * ny;
        vz = param.getYz() - norma * nz;

        //Normaliza v
        norma = Math.sqrt(vx * vx + vy * vy + vz * vz);

        vx /= norma;
        vy /= norma;
        vz /= norma;

        //Cálculo de u
        ux = ny * vz - vy * nz;
        // u = n x v. Because n and v are unit and orthogonal, u is already unit length. Example: P
        // = (0,0,10), VRP at the origin and Y = (0,1,0) give n = (0,0,1), v = (0,1,0) and u =
        // (-1,0,0).
        uy = nz * vx - vz * nx;
        uz = nx * vy - vx * ny;
    }


    /**
     * Perspectiva
     *
     * @param list
     */
    public void Perspectiva(List<Ponto3D> list) {
        // This uses the cached n, u and v fields, so atualizaNUV must have run after any camera
        // change. Here the local n is the near value, not the view normal.
        final double d = param.getD(), dx = param.getDx(), su = param.getSu(), xmin = param.getXMin(), cu = param.getCu(), zmin = param.getZMin(),
                vrpx = param.getVRPx(), vrpy = param.getVRPy(), vrpz = param.getVRPz(),
                f = param.getFar(), dz = param.getDz(), n = param.getNear(),
                dy = param.getDy(), sv = param.getSv(), ymin = param.getYMin(), cv = param.getCv();

        final double DOISXMIN1 = 2.0 * xmin + 1.0,
                DOISYMIN1 = 2.0 * ymin + 1.0,
                ZMIN1 = zmin - 1.0,
                CUDX = cu * dx,
                CVDY = cv * dy,
                NXSU = nx * su,
                NYSU = ny * su,
                NZSU = nz * su,
                NXSV = nx * sv,
                NYSV = ny * sv,
                NZSV = nz * sv,
                UXD = ux * d,
                VXD = vx * d,
                DOISDZ = 2.0 * dz,
                DOISN1 = 2.0 * n + 1.0,
                DOISZDOIS = DOISDZ - ZMIN1 * DOISN1;

        double a1 = d * (dx * (NXSU + UXD) + NXSU * DOISXMIN1);
        double a2 = CUDX * NXSU;

        double b1 = d * (dx * (NYSU + uy * d) + NYSU * DOISXMIN1);
        double b2 = CUDX * NYSU;

        double c1 = d * (dx * (NZSU + uz * d) + NZSU * DOISXMIN1);
        double c2 = CUDX * NZSU;

        // These must be taken before the a1..c2 locals are reused for the v row. Since d1e =
        // -(a1e*vrpx + b1e*vrpy + c1e*vrpz), novoX is (a1e,b1e,c1e) dotted with (p - VRP), divided
        // by e1e. e1e is zero when su, d or far is zero.
        final double a1e = a1 - a2,
                b1e = b1 - b2,
                c1e = c1 - c2,
                d1e = (vrpx * (a2 - a1) + vrpy * (b2 - b1) + vrpz * (c2 - c1)),
                e1e = 2.0 * su * d * f;

        // This overwrites the u-row values. d2e depends on the new ones, so it has to stay after
        // this block.
        a1 = d * (dy * (NXSV + VXD) + NXSV * DOISYMIN1);
        a2 = CVDY * NXSV;

        b1 = d * (dy * (NYSV + vy * d) + NYSV * DOISYMIN1);
        b2 = CVDY * NYSV;

        c1 = d * (dy * (NZSV + vz * d) + NZSV * DOISYMIN1);
        c2 = CVDY * NZSV;

        final double a2e = a1 - a2,
                b2e = b1 - b2,
                c2e = c1 - c2;

        // e3e divides by 2*far*(zmin - 1), so zmin = 1 or far = 0 gives an infinite or NaN depth.
        // DOISZDOIS is the same term, 2dz - (zmin-1)(2near+1), that PerspectivaInversa uses in
        // novoW.
        final double d2e = vrpx * (a2 - a1) + vrpy * (b2 - b1) + vrpz * (c2 - c1),
                e2e = 2.0 * sv * d * f,
                a3e = nx * DOISZDOIS,
                b3e = ny * DOISZDOIS,
                c3e = nz * DOISZDOIS,
                d3e = 2.0 * f * (1.0 - zmin),
                e3e = (vrpx * a3e + vrpy * b3e + vrpz * c3e + DOISDZ * zmin * f) / (2.0 * f * ZMIN1),
                a4e = vrpx * nx + vrpy * ny + vrpz * nz;

        //Variáveis utilizadas abaixo
        double x, y, z, w, novoX, novoY, novoZ;

        for (Ponto3D p : list) {
            x = p.x;
            y = p.y;
            z = p.z;

            //Cálculo de P
            novoX = (x * a1e + y * b1e + z * c1e + d1e) / e1e;
            novoY = (x * a2e + y * b2e + z * c2e + d2e) / e2e;
            novoZ = (x * a3e + y * b3e + z * c3e) / d3e + e3e;
            // w = n.(p - VRP) / far, the depth along n scaled by far. Example: far = 10 and a
            // point 5 units ahead along n give w = 0.5. Points on the plane through VRP
            // perpendicular to n give w = 0, and then px, py and pz are infinite or NaN.
            w = (nx * x + ny * y + nz * z - a4e) / f;

            //Ponto em perspectiva
            p.px = novoX / w;
            p.py = novoY / w;
            p.pz = novoZ / w;
        }
    }

    /**
     * Ortogonal Topo - Otimizada
     * Sem NUV!
     *
     * @param list
     */
    public void OrtogonalTopo(List<Ponto3D> list) {
        //Ortogonal de topo, onde n = Y
        final double dx = param.getDx(), dy = param.getDy(), dz = param.getDz(),
                su = param.getSu(), sv = param.getSv(), f = param.getFar(), n = param.getNear();

        //Calcula os valores da matriz de maneira otimizada (menos variáveis)

        //M1e
        final double a1 = dx * uxt,
                b1 = dx * uyt,
                c1 = dx * uzt,
                d1 = (vrpxt * a1 + vrpyt * b1 + vrpzt * c1 + param.getCu() * dx - su * (dx + 2 * param.getXMin() + 1.0)),
                e1 = 2 * su;

        //M2e
        final double a2 = dy * vxt,
                b2 = dy * vyt,
                c2 = dy * vzt,
                d2 = (vrpxt * a2 + vrpyt * b2 + vrpzt * c2 + param.getCv() * dy - sv * (dy + 2 * param.getYMin() + 1.0)),
                e2 = 2 * sv;

        //M3e
        final double a3 = dz * nxt,
                b3 = dz * nyt,
                c3 = dz * nzt,
                //d3e e e3e
                d3 = f - n,
                e3 = (2 * vrpxt * a3 + 2 * vrpyt * b3 + 2 * vrpzt * c3 + 2 * dz * n - d3 * (2 * n + 1)) / (2 * (-d3));

        // This writes only tx, ty and tz, and the frame comes from the fixed top constants. Here n
        // is the near value. With u = (1,0,0) and vrpxt = 0, tx = (dx*x - cu*dx + su*(dx + 2*xmin
        // + 1)) / (2*su). For example, dx = 2, su = 1, cu = 0, xmin = 0 and x = 1 give 2.5.
        double x, y, z;

        for (Ponto3D p : list) {
            //Pontos originais
            x = p.x;
            y = p.y;
            z = p.z;

            //Cálculo de P
            p.tx = (a1 * x + b1 * y + c1 * z - d1) / e1;
            p.ty = (a2 * x + b2 * y + c2 * z - d2) / e2;
            // d3 = far - near, so near equal to far divides by zero here and in e3.
            p.tz = (a3 * x + b3 * y + c3 * z) / d3 + e3;
        }
    }

    /**
     * Ortogonal Direita
     * Sem NUV!
     *
     * @param list
     */
    public void OrtogonalDireita(List<Ponto3D> list) {
        //Ortogonal da direita, onde n = X
        final double dx = param.getDx(), dy = param.getDy(), dz = param.getDz(),
                su = param.getSu(), sv = param.getSv(), f = param.getFar(), n = param.getNear();

        //Calcula os valores da matriz de maneira otimizada (menos variáveis)

        //M1e
        final double a1 = dx * uxd,
                b1 = dx * uyd,
                c1 = dx * uzd,
                d1 = (vrpxd * a1 + vrpyd * b1 + vrpzd * c1 + param.getCu() * dx - su * (dx + 2 * param.getXMin() + 1.0)),
                e1 = 2 * su;

        //M2e
        final double a2 = dy * vxd,
                b2 = dy * vyd,
                c2 = dy * vzd,
                d2 = (vrpxd * a2 + vrpyd * b2 + vrpzd * c2 + param.getCv() * dy - sv * (dy + 2 * param.getYMin() + 1.0)),
                e2 = 2 * sv;

        //M3e
        final double a3 = dz * nxd,
                b3 = dz * nyd,
                c3 = dz * nzd,
                //d3e e e3e
                d3 = f - n,
                e3 = (2 * vrpxd * a3 + 2 * vrpyd * b3 + 2 * vrpzd * c3 + 2 * dz * n - d3 * (2 * n + 1)) / (2 * (-d3));

        // This follows the same scheme as OrtogonalTopo with the right-view frame. It writes the
        // point's dx, dy and dz fields, which are separate from the local dx, dy and dz scale
        // factors.
        double x, y, z;

        for (Ponto3D p : list) {
            //Pontos originais
            x = p.x;
            y = p.y;
            z = p.z;

            //Cálculo de P
            p.dx = (a1 * x + b1 * y + c1 * z - d1) / e1;
            p.dy = (a2 * x + b2 * y + c2 * z - d2) / e2;
            p.dz = (a3 * x + b3 * y + c3 * z) / d3 + e3;
        }
    }

    /**
     * Ortogonal Frente
     * Sem NUV!
     * No caso, apenas o n é invertido
     *
     * @param list
     */
    public void OrtogonalFrente(List<Ponto3D> list) {
        //Ortogonal de frente, onde n = Z
        final double dx = param.getDx(), dy = param.getDy(), dz = param.getDz(),
                su = param.getSu(), sv = param.getSv(), f = param.getFar(), n = param.getNear();

        //Calcula os valores da matriz de maneira otimizada (menos variáveis)

        //M1e
        final double a1 = dx * uxf,
                b1 = dx * uyf,
                c1 = dx * uzf,
                d1 = (vrpxf * a1 + vrpyf * b1 + vrpzf * c1 + param.getCu() * dx - su * (dx + 2 * param.getXMin() + 1.0)),
                e1 = 2 * su;

        //M2e
        final double a2 = dy * vxf,
                b2 = dy * vyf,
                c2 = dy * vzf,
                d2 = (vrpxf * a2 + vrpyf * b2 + vrpzf * c2 + param.getCv() * dy - sv * (dy + 2 * param.getYMin() + 1.0)),
                e2 = 2 * sv;

        //M3e
        final double a3 = dz * nxf,
                b3 = dz * nyf,
                c3 = dz * nzf,
                //d3e e e3e
                d3 = f - n,
                e3 = (2 * vrpxf * a3 + 2 * vrpyf * b3 + 2 * vrpzf * c3 + 2 * dz * n - d3 * (2 * n + 1)) / (2 * (-d3));

        // This follows the same scheme with the front-view frame and writes only fx, fy and fz.
        double x, y, z;

        for (Ponto3D p : list) {
            //Pontos originais
            x = p.x;
            y = p.y;
            z = p.z;

            //Cálculo de P
            p.fx = (a1 * x + b1 * y + c1 * z - d1) / e1;
            p.fy = (a2 * x + b2 * y + c2 * z - d2) / e2;
            p.fz = (a3 * x + b3 * y + c3 * z) / d3 + e3;
        }
    }

    /**
     * Perspectiva Inversa - Otimizada
     *
     * @param pc
     * @return
     */
    public Ponto3D PerspectivaInversa(Ponto3D pc) {

        // This reads px, py and pz as written by Perspectiva and returns a new point without
        // touching pc. It inverts Perspectiva only if atualizaNUV was not called between the two.
        final double dx = param.getDx(), dy = param.getDy(), dz = param.getDz(),
                su = param.getSu(), sv = param.getSv(), f = param.getFar(), n = param.getNear(),
                vrpx = param.getVRPx(), vrpy = param.getVRPy(), vrpz = param.getVRPz(),
                d = param.getD(), zmin = param.getZMin(), cu = param.getCu(), cv = param.getCv(),
                ymin = param.getYMin(), xmin = param.getXMin();

        double x = pc.px, y = pc.py, z = pc.pz;

        // The repeated sum nx*(uy*vz - uz*vy) + ... is n.(u x v). With u = n x v and n, v
        // orthonormal, it equals -1 up to rounding. So these denominators vanish only when dx, dy,
        // dz, d or zmin is zero.
        double novoX = 2.0 * su * f * x * (nz * vy - ny * vz) / (dx * d * (nx * (uy * vz - uz * vy) + ny * (uz * vx - ux * vz) + nz * (ux * vy - uy * vx))) + 2.0 * sv * f * y * (ny * uz - nz * uy) / (dy * d * (nx * (uy * vz - uz * vy) + ny * (uz * vx - ux * vz) + nz * (ux * vy - uy * vx))) + vrpx * z * (zmin - 1.0) / (dz * zmin) + (vrpx * dx * dy * Math.pow(d, 2.0) * (2.0 * dz - (zmin - 1.0) * ((2.0 * n) + 1.0)) * (nx * (uy * vz - uz * vy) + ny * (uz * vx - ux * vz) + nz * (ux * vy - uy * vx)) - 2.0 * dz * zmin * f * (cu * dx * dy * su * (ny * vz - nz * vy) + cv * dx * dy * sv * (nz * uy - ny * uz) - d * (dx * (dy * (ny * (su * vz - sv * uz) + nz * (sv * uy - su * vy) + d * (uy * vz - uz * vy)) - sv * (2 * ymin + 1.0) * (ny * uz - nz * uy)) + dy * su * (2.0 * xmin + 1.0) * (ny * vz - nz * vy)))) / (2 * dx * dy * dz * zmin * Math.pow(d, 2) * (nx * (uy * vz - uz * vy) + ny * (uz * vx - ux * vz) + nz * (ux * vy - uy * vx)));
        double novoY = 2.0 * su * f * x * (nx * vz - nz * vx) / (dx * d * (nx * (uy * vz - uz * vy) + ny * (uz * vx - ux * vz) + nz * (ux * vy - uy * vx))) + 2.0 * sv * f * y * (nz * ux - nx * uz) / (dy * d * (nx * (uy * vz - uz * vy) + ny * (uz * vx - ux * vz) + nz * (ux * vy - uy * vx))) + vrpy * z * (zmin - 1.0) / (dz * zmin) + (vrpy * dx * dy * Math.pow(d, 2.0) * (2.0 * dz - (zmin - 1.0) * ((2.0 * n) + 1.0)) * (nx * (uy * vz - uz * vy) + ny * (uz * vx - ux * vz) + nz * (ux * vy - uy * vx)) + 2.0 * dz * zmin * f * (cu * dx * dy * su * (nx * vz - nz * vx) + cv * dx * dy * sv * (nz * ux - nx * uz) - d * (dx * (dy * (nx * (su * vz - sv * uz) + nz * (sv * ux - su * vx) + d * (ux * vz - uz * vx)) - sv * (2 * ymin + 1.0) * (nx * uz - nz * ux)) + dy * su * (2.0 * xmin + 1.0) * (nx * vz - nz * vx)))) / (2 * dx * dy * dz * zmin * Math.pow(d, 2) * (nx * (uy * vz - uz * vy) + ny * (uz * vx - ux * vz) + nz * (ux * vy - uy * vx)));
        double novoZ = 2.0 * su * f * x * (ny * vx - nx * vy) / (dx * d * (nx * (uy * vz - uz * vy) + ny * (uz * vx - ux * vz) + nz * (ux * vy - uy * vx))) + 2.0 * sv * f * y * (nx * uy - ny * ux) / (dy * d * (nx * (uy * vz - uz * vy) + ny * (uz * vx - ux * vz) + nz * (ux * vy - uy * vx))) + vrpz * z * (zmin - 1.0) / (dz * zmin) + (vrpz * dx * dy * Math.pow(d, 2.0) * (2.0 * dz - (zmin - 1.0) * (2.0 * n + 1.0)) * (nx * (uy * vz - uz * vy) + ny * (uz * vx - ux * vz) + nz * (ux * vy - uy * vx)) - 2.0 * dz * zmin * f * (cu * dx * dy * su * (nx * vy - ny * vx) + cv * dx * dy * sv * (ny * ux - nx * uy) - d * (dx * (dy * (nx * (su * vy - sv * uy) + ny * (sv * ux - su * vx) + d * (ux * vy - uy * vx)) - sv * (2 * ymin + 1.0) * (nx * uy - ny * ux)) + dy * su * (2.0 * xmin + 1.0) * (nx * vy - ny * vx)))) / (2 * dx * dy * dz * zmin * Math.pow(d, 2) * (nx * (uy * vz - uz * vy) + ny * (uz * vx - ux * vz) + nz * (ux * vy - uy * vx)));
        // This undoes the w of Perspectiva. A zmin or dz of zero divides by zero.
        double novoW = (z * (zmin - 1.0)) / (dz * zmin) + (2.0 * dz - (zmin - 1.0) * (2.0 * n + 1.0)) / (2 * dz * zmin);


        return new Ponto3D(novoX / novoW, novoY / novoW, novoZ / novoW);
    }

    /**
     * Inversa Ortogonal Direita - Otimizada
     * Sem NUV!
     *
     * @param pc
     * @return
     */
    public Ponto3D OrtogonalInversaDireita(Ponto3D pc) {
        // This reads the dx, dy and dz fields of pc, as written by OrtogonalDireita, and returns a
        // new point. The 0.0, 1.0 and -1.0 literals write out the right-view frame by hand. They
        // do not read uxd..nzd, so the two stay consistent only if both are edited together.
        final double dx = param.getDx(), dy = param.getDy(), dz = param.getDz(),
                su = param.getSu(), sv = param.getSv(), f = param.getFar(), n = param.getNear(), d = param.getD(),
                zmin = param.getZMin(), cu = param.getCu(), cv = param.getCv(), ymin = param.getYMin(), xmin = param.getXMin();

        final double a1 = 2.0 * su;
        final double b1 = 0.0;
        final double c1 = 0.0;
        final double d1 = 0.0;
        final double e1 = 1.0;
        final double f1 = 0.0;
        final double g1 = 0.0;
        final double h1 = 0.0;
        final double k1 = 0.0;
        final double i1 = 2.0 * sv;
        final double j1 = 0.0;
        final double l1 = 0.0;
        final double m1 = 2.0 * dx * dy * dz;
        final double n1 = su * 0.0;
        final double o1 = sv * 1.0;
        final double p1 = sv * 0.0;
        final double q1 = su * 1.0;
        final double r1 = (n - f) * (2.0 * n + 1.0);
        final double s1 = 2.0 * dz * sv * (2.0 * ymin + 1.0);
        final double u1 = 2.0 * dy * dz * su * (2.0 * xmin + 1.0);
        final double v1 = 0.0;
        final double x1 = 0.0;
        final double y1 = 0.0;
        final double z1 = 1.0;
        final double a2 = 0.0;
        final double b2 = 1.0;
        final double c2 = 0.0;
        final double d2 = 0.0;
        // This evaluates to -1, so g2 = -dx, h2 = -dy, i2 = -dz and j2 = -m1. The same holds in
        // the top and front inverses.
        final double e2 = 1.0 * (d1 - e1) + 0.0 * (f1 - g1) + 0.0 * (h1 - k1);
        final double f2 = sv * 0.0 - su * 0.0;
        final double g2 = dx * e2;
        final double h2 = dy * e2;
        final double i2 = dz * e2;
        final double j2 = m1 * e2;
        // If dx or dy is zero, a3 or b3 becomes infinite or NaN.
        final double a3 = a1 / g2;
        final double b3 = i1 / h2;

        double x = pc.dx, y = pc.dy, z = pc.dz;

        Ponto3D novo = new Ponto3D(
                x * (b1 - c1) * a3 + y * (j1 - l1) * b3 + z * (f - n) * (d1 - e1) / i2 + (vrpxd * m1 * e2 + dx * (dy * (2.0 * dz * (0.0 * (n1 - o1) + 0.0 * (p1 - q1) + n * (d1 - e1)) + r1 * (d1 - e1)) + s1 * (l1 - j1)) + u1 * (c1 - b1)) / j2,

                x * (v1 - x1) * a3 + y * (y1 - z1) * b3 + z * (n - f) * (g1 - f1) / i2 + (0.0 * m1 * e2 - dx * (dy * (2.0 * dz * (1.0 * (n1 - o1) + 0.0 * f2 + n * (g1 - f1)) + r1 * (g1 - f1)) + s1 * (y1 - z1)) + u1 * (x1 - v1)) / j2,

                x * (a2 - b2) * a3 + y * (c2 - d2) * b3 + z * (f - n) * (h1 - k1) / i2 + (0.0 * m1 * e2 + dx * (dy * (2.0 * dz * (1.0 * (q1 - p1) + 0.0 * f2 + n * (h1 - k1)) + r1 * (h1 - k1)) + s1 * (d2 - c2)) + u1 * (b2 - a2)) / j2);

        // The window centre cu, cv moves the view along u and v, so it is added back here.
        novo.z += cu;
        novo.y += cv;

        return novo;
    }

    /**
     * Inversa Ortogonal Topo - Otimizada
     * Sem NUV!
     *
     * @param pc
     * @return
     */
    public Ponto3D OrtogonalInversaTopo(Ponto3D pc) {
        // This reads tx, ty and tz and returns a new point. The hard-coded frame literals stand for
        // the top constants, which are not read here.
        final double dx = param.getDx(), dy = param.getDy(), dz = param.getDz(),
                su = param.getSu(), sv = param.getSv(), f = param.getFar(), n = param.getNear(), d = param.getD(),
                zmin = param.getZMin(), cu = param.getCu(), cv = param.getCv(), ymin = param.getYMin(), xmin = param.getXMin();

        final double a1 = 2.0 * su;
        final double b1 = 0.0;
        final double c1 = 1.0;
        final double d1 = 0.0;
        final double e1 = 0.0;
        final double f1 = 0.0;
        final double g1 = 1.0;
        final double h1 = 0.0;
        final double k1 = 0.0;
        final double i1 = 2.0 * sv;
        final double j1 = 0.0;
        final double l1 = 0.0;
        final double m1 = 2.0 * dx * dy * dz;
        final double n1 = su * 1.0;
        final double o1 = sv * 0.0;
        final double p1 = sv * 0.0;
        final double q1 = su * 0.0;
        final double r1 = (n - f) * (2.0 * n + 1.0);
        final double s1 = 2.0 * dz * sv * (2.0 * ymin + 1.0);
        final double u1 = 2.0 * dy * dz * su * (2.0 * xmin + 1.0);
        final double v1 = 0.0;
        final double x1 = 0.0;
        final double y1 = 0.0;
        final double z1 = 0.0;
        final double a2 = 0.0;
        final double b2 = 0.0;
        final double c2 = 0.0;
        final double d2 = 1.0;
        // This evaluates to -1, as in the right-view inverse.
        final double e2 = 0.0 * (d1 - e1) + 1.0 * (f1 - g1) + 0.0 * (h1 - k1);
        final double f2 = sv * 1.0 - su * 0.0;
        final double g2 = dx * e2;
        final double h2 = dy * e2;
        final double i2 = dz * e2;
        final double j2 = m1 * e2;
        final double a3 = a1 / g2;
        final double b3 = i1 / h2;

        double x = pc.tx, y = pc.ty, z = pc.tz;

        Ponto3D novo = new Ponto3D(
                x * (b1 - c1) * a3 + y * (j1 - l1) * b3 + z * (f - n) * (d1 - e1) / i2 + (0.0 * m1 * e2 + dx * (dy * (2.0 * dz * (1.0 * (n1 - o1) + 0.0 * (p1 - q1) + n * (d1 - e1)) + r1 * (d1 - e1)) + s1 * (l1 - j1)) + u1 * (c1 - b1)) / j2,

                x * (v1 - x1) * a3 + y * (y1 - z1) * b3 + z * (n - f) * (g1 - f1) / i2 + (vrpyt * m1 * e2 - dx * (dy * (2.0 * dz * (0.0 * (n1 - o1) + 0.0 * f2 + n * (g1 - f1)) + r1 * (g1 - f1)) + s1 * (y1 - z1)) + u1 * (x1 - v1)) / j2,

                x * (a2 - b2) * a3 + y * (c2 - d2) * b3 + z * (f - n) * (h1 - k1) / i2 + (0.0 * m1 * e2 + dx * (dy * (2.0 * dz * (0.0 * (q1 - p1) + 1.0 * f2 + n * (h1 - k1)) + r1 * (h1 - k1)) + s1 * (d2 - c2)) + u1 * (b2 - a2)) / j2);

        // The window centre cu, cv moves the view along u and v, so it is added back here.
        novo.x += cu;
        novo.z += cv;

        return novo;
    }

    /**
     * Inversa Ortogonal Frente - Otimizada
     * Sem NUV!
     *
     * @param pc
     * @return
     */
    public Ponto3D OrtogonalInversaFrente(Ponto3D pc) {
        // This reads fx, fy and fz and returns a new point. The hard-coded frame literals stand for
        // the front constants, which are not read here.
        final double dx = param.getDx(), dy = param.getDy(), dz = param.getDz(),
                su = param.getSu(), sv = param.getSv(), f = param.getFar(), n = param.getNear(), d = param.getD(),
                zmin = param.getZMin(), cu = param.getCu(), cv = param.getCv(), ymin = param.getYMin(), xmin = param.getXMin();

        final double a1 = 2.0 * su;
        final double b1 = -1.0;
        final double c1 = 0.0;
        final double d1 = 0.0;
        final double e1 = 0.0;
        final double f1 = 0.0;
        final double g1 = 0.0;
        final double h1 = 1.0;
        final double k1 = 0.0;
        final double i1 = 2.0 * sv;
        final double j1 = 0.0;
        final double l1 = -0.0;
        final double m1 = 2.0 * dx * dy * dz;
        final double n1 = su * 0.0;
        final double o1 = sv * 0.0;
        final double p1 = sv * 0.0;
        final double q1 = su * 1.0;
        final double r1 = (n - f) * (2.0 * n + 1.0);
        final double s1 = 2.0 * dz * sv * (2.0 * ymin + 1.0);
        final double u1 = 2.0 * dy * dz * su * (2.0 * xmin + 1.0);
        final double v1 = 0.0;
        final double x1 = -0.0;
        final double y1 = -1.0;
        final double z1 = 0.0;
        final double a2 = 0.0;
        final double b2 = 0.0;
        final double c2 = 0.0;
        final double d2 = 0.0;
        // This evaluates to -1 because nzf is -1 and the difference h1 - k1 is 1.
        final double e2 = 0.0 * (d1 - e1) + 0.0 * (f1 - g1) + -1.0 * (h1 - k1);
        final double f2 = sv * 1.0 - su * 0.0;
        final double g2 = dx * e2;
        final double h2 = dy * e2;
        final double i2 = dz * e2;
        final double j2 = m1 * e2;
        final double a3 = a1 / g2;
        final double b3 = i1 / h2;

        double x = pc.fx, y = pc.fy, z = pc.fz;

        Ponto3D novo = new Ponto3D(
                x * (b1 - c1) * a3 + y * (j1 - l1) * b3 + z * (f - n) * (d1 - e1) / i2 + (0.0 * m1 * e2 + dx * (dy * (2.0 * dz * (0.0 * (n1 - o1) + -1.0 * (p1 - q1) + n * (d1 - e1)) + r1 * (d1 - e1)) + s1 * (l1 - j1)) + u1 * (c1 - b1)) / j2,

                x * (v1 - x1) * a3 + y * (y1 - z1) * b3 + z * (n - f) * (g1 - f1) / i2 + (0.0 * m1 * e2 - dx * (dy * (2.0 * dz * (0.0 * (n1 - o1) + -1.0 * f2 + n * (g1 - f1)) + r1 * (g1 - f1)) + s1 * (y1 - z1)) + u1 * (x1 - v1)) / j2,

                x * (a2 - b2) * a3 + y * (c2 - d2) * b3 + z * (f - n) * (h1 - k1) / i2 + (vrpzf * m1 * e2 + dx * (dy * (2.0 * dz * (0.0 * (q1 - p1) + 0.0 * f2 + n * (h1 - k1)) + r1 * (h1 - k1)) + s1 * (d2 - c2)) + u1 * (b2 - a2)) / j2);

        // The window centre cu, cv moves the view along u and v, so it is added back here.
        novo.x += cu;
        novo.y += cv;

        return novo;
    }

    /**
     * Calcula a posição das linhas em relação à camera
     *
     * @param list
     */
    public void Camera(List<Ponto3D> list) {
        // This gives the u, v and n components of (p - VRP), i.e. the point in camera coordinates,
        // using the cached frame. With the frame from the atualizaNUV example, the point (1,2,3)
        // gives cx = -1, cy = 2 and cz = 3.
        final double vrpx = param.getVRPx(), vrpy = param.getVRPy(), vrpz = param.getVRPz();
        double x, y, z;

        for (Ponto3D p : list) {
            //Pegar pontos
            x = p.x;
            y = p.y;
            z = p.z;

            //Cálculo de C
            p.cx = ux * x + uy * y + uz * z - vrpx * ux - vrpy * uy - vrpz * uz;
            p.cy = vx * x + vy * y + vz * z - vrpx * vx - vrpy * vy - vrpz * vz;
            p.cz = nx * x + ny * y + nz * z - vrpx * nx - vrpy * ny - vrpz * nz;
        }
    }

    /**
     * Calcula a posição de 1 ponto em relação à camera
     *
     * @param p
     */
    public void Camera(Ponto3D p) {
        // The formulas are the same as in the list version, so both must change together.
        final double vrpx = param.getVRPx(), vrpy = param.getVRPy(), vrpz = param.getVRPz();
        double x, y, z;

        //Pegar pontos
        x = p.x;
        y = p.y;
        z = p.z;

        //Cálculo de C
        p.cx = ux * x + uy * y + uz * z - vrpx * ux - vrpy * uy - vrpz * uz;
        p.cy = vx * x + vy * y + vz * z - vrpx * vx - vrpy * vy - vrpz * vz;
        p.cz = nx * x + ny * y + nz * z - vrpx * nx - vrpy * ny - vrpz * nz;
    }

}
