/*
 * Holds the camera and viewing parameters as integers: view reference point, the P and Y triples,
 * near and far planes, viewport bounds, window centre and size, and the focal distance d. Four
 * values are derived and stored: Dx = xMax-xMin, Dy = yMax-yMin, Dz = far-near and zMin =
 * near/far. The setters of near, far and the four viewport bounds recompute them at once, while
 * the other setters change only their own field. The no-argument constructor copies the static
 * values of Controlador.
 */
package configuracoes;

import ambiente.Controlador;

import java.io.Serializable;

public class Parametros implements Serializable{
    //VRP
    private int VRPx;
    private int VRPy;
    private int VRPz;
    //P
    private int Px;
    private int Py;
    private int Pz;
    //Y
    private int Yx;
    private int Yy;
    private int Yz;
    //Planos near e far
    private int near;
    private int far;
    /**
     * Ratio near/far in double, e.g. near 10 and far 100 give 0.1 with Dz 90; far 0 gives
     * infinity, or NaN when near is also 0.
     */
    private double zMin;
    //Dimensões do porto de visão.
    private int xMin;
    private int yMin;
    private int xMax;
    private int yMax;    
    //Centro da janela de visão
    private int cu;
    private int cv;   
    //Dimensões da janela de visão
    private int su;
    private int sv;
    //Distancia focal
    private int d;
    //Delta x,y,z
    private int Dx;
    private int Dy;
    private int Dz;
    
    /**
     * Copies the primitive values of Controlador at construction time; later changes there are not
     * seen here.
     */
    public Parametros(){
        this.VRPx = Controlador.VRPx;
        this.VRPy = Controlador.VRPy;
        this.VRPz = Controlador.VRPz;
        this.Px = Controlador.Px;
        this.Py = Controlador.Py;
        this.Pz = Controlador.Pz;
        this.Yx = Controlador.Yx;
        this.Yy = Controlador.Yy;
        this.Yz = Controlador.Yz;
        this.near = Controlador.Near;
        this.far = Controlador.Far;
        // The cast comes before the division; int division would give 0 whenever near is smaller
        // than far.
        this.zMin = ((double)near)/far;
        this.xMin = 0;
        this.yMin = 0;
        this.xMax = Controlador.Xmax;
        this.yMax = Controlador.Ymax;
        this.cu = Controlador.Cu;
        this.cv = Controlador.Cv;
        this.su = Controlador.Su;
        this.sv = Controlador.Sv;
        this.d = Controlador.DPerspectiva;
        // Derived values are computed last because they read the fields assigned above.
        this.Dx = this.xMax-this.xMin;
        this.Dy = this.yMax-this.yMin;
        this.Dz = this.far-this.near;
    }
    
    /**
     * Arguments go in the order VRP, P, Y, near, far, xMax, yMax, cu, cv, su, sv, d; xMin and yMin
     * are not parameters.
     */
    public Parametros(int VRPx,int VRPy,int VRPz,int Px,int Py,int Pz,int Yx,int Yy,int Yz,int near,
                     int far,int xMax,int yMax,int cu,int cv,int su,int sv,int d){
        this.VRPx = VRPx;
        this.VRPy = VRPy;
        this.VRPz = VRPz;
        this.Px = Px;
        this.Py = Py;
        this.Pz = Pz;
        this.Yx = Yx;
        this.Yy = Yy;
        this.Yz = Yz;
        this.near = near;
        this.far = far;
        this.zMin = ((double)near)/far;
        this.xMin = 0;
        this.yMin = 0;
        this.xMax = xMax;
        this.yMax = yMax;
        this.cu = cu;
        this.cv = cv;
        this.su = su;
        this.sv = sv;
        this.d = d;
        this.Dx = this.xMax-this.xMin;
        this.Dy = this.yMax-this.yMin;
        this.Dz = this.far-this.near;
    }
    public int getVRPx(){
        return VRPx;
    }
    public int getVRPy(){
        return VRPy;
    }
    public int getVRPz(){
        return VRPz;
    }
    public int getPx(){
        return Px;
    }
    public int getPy(){
        return Py;
    }
    public int getPz(){
        return Pz;
    }
    public int getYx(){
        return Yx;
    }
    public int getYy(){
        return Yy;
    }
    public int getYz(){
        return Yz;
    }
    public int getDx(){
        return Dx;
    }
    public int getDy(){
        return Dy;
    }
    public int getDz(){
        return Dz;
    }
    public int getCu(){
        return cu;
    }
    public int getCv(){
        return cv;
    }
    public int getD(){
        return d;
    }
    public int getFar(){
        return far;
    }
    public int getNear(){
        return near;
    }
    public int getSu(){
        return su;
    }
    public int getSv(){
        return sv;
    }
    public int getXMax(){
        return xMax;
    }
    public int getXMin(){
        return xMin;
    }
    public int getYMax(){
        return yMax;
    }
    public int getYMin(){
        return yMin;
    }
    public double getZMin(){
        return zMin;
    }
    /**
     * VRP, P and Y feed no derived value, so these setters only store.
     */
    public void setVRPx(int x){
        VRPx=x;
    }
    public void setVRPy(int y){
        VRPy=y;
    }
    public void setVRPz(int z){
        VRPz=z;
    }
    public void setPx(int x){
        Px=x;
    }
    public void setPy(int y){
        Py=y;
    }
    public void setPz(int z){
        Pz=z;
    }
    public void setYx(int x){
        Yx=x;
    }
    public void setYy(int y){
        Yy=y;
    }
    public void setYz(int z){
        Yz=z;
    }
    public void setCu(int cu){
        this.cu=cu;
    }
    public void setCv(int cv){
        this.cv=cv;
    }
    public void setD(int d){
        this.d=d;
    }
    /**
     * near and far both feed zMin and Dz, so each of their setters refreshes both.
     */
    public void setFar(int far){
        this.far=far;
        atualizaZmin();
        atualizaDz();
    }
    public void setNear(int near){
        this.near=near;
        atualizaZmin();
        atualizaDz();
    }
    public void setSu(int su){
        this.su=su;
    }
    public void setSv(int sv){
        this.sv=sv;
    }
    /**
     * Viewport setters refresh only the difference on their own axis.
     */
    public void setXMax(int xMax){
        this.xMax=xMax;
        atualizaDx();
    }
    public void setXMin(int xMin){
        this.xMin=xMin;
        atualizaDx();
    }
    public void setYMax(int yMax){
        this.yMax=yMax;
        atualizaDy();
    }
    public void setYMin(int yMin){
        this.yMin=yMin;
        atualizaDy();
    }
    
    //funções privadas
    private void atualizaZmin(){
        zMin=((double)near)/far;
    }
    private void atualizaDz(){
        Dz=far-near;
    }
    private void atualizaDy(){
        Dy=yMax-yMin;
    }
    private void atualizaDx(){
        Dx=xMax-xMin;
    }    
}
