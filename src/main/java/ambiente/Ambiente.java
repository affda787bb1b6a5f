/*
 * Holds one scene: the viewing parameters, the list of polygons to draw, an ambient light and a
 * light source. The constructor builds the parameters from the static values of Controlador and
 * places both lights at fixed positions, each with three values of 0.5. Polygons enter and leave
 * through add and remove, and Sort reorders the same list by Poligono's natural ordering.
 */
package ambiente;

import configuracoes.Parametros;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import objetos.Luz;
import objetos.Poligono;
import objetos.Ponto3D;

public class Ambiente implements Serializable{
    
    public Parametros param;
    
    public List<Poligono> listaPoligonos = new ArrayList<Poligono>();
    public Luz luzAmbiente;
    public Luz fonteLuz;    

    /**
     * Sv reaches Parametros as Sv*Ymax/Xmax in int arithmetic, multiplied first, so Sv 10, Ymax
     * 480 and Xmax 640 give 4800/640 = 7; Xmax 0 throws ArithmeticException.
     */
    public Ambiente() {
        //para os métodos funcionarem corretamente, é necessário fornecer algun típo de parâmetro inicial
        //sv é proporcional à razão entre Ymax e Xmax da tela
        
        param = new Parametros(Controlador.VRPx, Controlador.VRPy, Controlador.VRPz, Controlador.Px, Controlador.Py, Controlador.Pz,
                Controlador.Yx, Controlador.Yy, Controlador.Yz, Controlador.Near, Controlador.Far, Controlador.Xmax, Controlador.Ymax,
                Controlador.Cu, Controlador.Cv, Controlador.Su, Controlador.Sv*Controlador.Ymax/Controlador.Xmax, Controlador.DPerspectiva);
        luzAmbiente = new Luz(new Ponto3D(0.0,0.0,100.0), 0.5, 0.5, 0.5);
        fonteLuz = new Luz(new Ponto3D(0.0,0.0,0.0), 0.5, 0.5, 0.5);
    }

    public List<Poligono> getListaPoligonos() {

        return listaPoligonos;
    }

    /**
     * Keeps the given list itself, so later add, remove and Sort change the caller's list.
     */
    public void setListaPoligonos(List<Poligono> listaPoligonos) {

        this.listaPoligonos = listaPoligonos;
    }

    public Parametros getParam() {

        return param;
    }

    public void setParam(Parametros param) {
        this.param = param;
    }

    public void add(Poligono poligono) {

        listaPoligonos.add(poligono);
    }

    /**
     * Drops only the first element equal to poligono and does nothing if none matches.
     */
    public void remove(Poligono poligono) {

        listaPoligonos.remove(poligono);
    }

    /**
     * Compiles only because Poligono is Comparable; the sort is done in place.
     */
    public void Sort() {

        Collections.sort(listaPoligonos);
    }

    public Luz getFonteLuz(){
        return fonteLuz;
    }
    
    public void setFonteLuz(Luz fonteLuz){
        this.fonteLuz = fonteLuz;
    }
    
    public Luz getLuzAmbiente(){
        return luzAmbiente;
    }
    
    public void setLuzAmbiente(Luz luzAmbiente){
        this.luzAmbiente = luzAmbiente;
    }
}
