/*
 * Cylinder built as a regular-base prism with 20 segments, each instance named from a class-wide
 * counter that starts at 1 and advances after use.
 */
package objetos;

public class Cilindro extends PrismaBaseRegular {
    private static final int segmentos=20;
    public static int nroInstanciadosCilindro=1;

    public Cilindro() {
        super(segmentos);
        nome = "Cilindro "+nroInstanciadosCilindro++;
    }

    public Cilindro(Ponto3D centro) {
        super(segmentos, centro);
        nome = "Cilindro "+nroInstanciadosCilindro++;
    }

    public Cilindro(Ponto3D centro, double r) {
        super(segmentos, centro, r);
        nome = "Cilindro "+nroInstanciadosCilindro++;
    }
}
