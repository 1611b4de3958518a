/*
 * Serializable value object for one unit: a name, three float counts, an optional map of Detail
 * objects keyed by string, and a key. UnitAdapter shows the counts, but replaces them with tallies
 * from the map when the map is not empty.
 */
package id.fensalin.pdmlontar;

import java.io.Serializable;
import java.util.HashMap;

public class Unit implements Serializable {
    private String nama;
    private float normal;
    private float warning;
    private float danger;

    private HashMap<String, Detail> detail;

    public HashMap<String, Detail> getDetail() {
        return detail;
    }
    public void setDetail(HashMap<String, Detail> detail) {
        this.detail = detail;
    }

    private String key;
    /**
     * The no-argument constructor leaves the counts at 0 and detail and key null; the other two
     * each set only their own fields, and none sets the key.
     */
    public Unit() {
    }

    public Unit(String nama, HashMap<String, Detail> detail) {
        this.nama = nama;
        this.detail = detail;
    }

    public Unit(String nama, float normal, float warning, float danger) {
        this.nama = nama;
        this.normal = normal;
        this.warning = warning;
        this.danger = danger;
    }

    public String getNama() {
        return nama;
    }

    public String getKey() {
        return key;
    }

    public float getNormal() {
        return normal;
    }

    public float getWarning() {
        return warning;
    }

    public float getDanger() {
        return danger;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNormal(float normal) {
        this.normal = normal;
    }

    public void setWarning(float warning) {
        this.warning = warning;
    }

    public void setDanger(float danger) {
        this.danger = danger;
    }

    @Override
    public String toString(){
        // Example: name "U1" with counts 2, 0 and 1 gives " U1\n 2.0\n 0.0\n 1.0\n", since floats
        // print with a decimal.
        return  " "+nama+"\n"+
                " "+normal+"\n"+
                " "+warning+"\n"+
                " "+danger+"\n";
    }
}
