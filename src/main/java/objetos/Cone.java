/*
 * Cone built as a regular-base pyramid with 20 segments; each constructor names the instance from
 * a class-wide counter, so the first is Cone 1.
 */
package objetos;

public class Cone extends PiramideBaseRegular {
    private static final int segmentos = 20;
    public static int nroInstanciadosCone=1;

    public Cone(){
        super(segmentos);
        nome = "Cone "+nroInstanciadosCone++;
    }

    public Cone(Ponto3D centro){
        super(segmentos, centro);
        nome = "Cone "+nroInstanciadosCone++;
    }

    public Cone(Ponto3D centro, double r){
        super(segmentos, centro, r);
        nome = "Cone "+nroInstanciadosCone++;
    }
}
