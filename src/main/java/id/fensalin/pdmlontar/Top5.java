/*
 * Serializable value object for one ranked entry: a number, equipment and technology text, three
 * longer texts, and a key. Top5Adapter shows the number and equipment as the row title, the
 * technology below it, and the other three texts in a dialog on tap.
 */
package id.fensalin.pdmlontar;

import java.io.Serializable;

public class Top5 implements Serializable{
    private int No;
    private String Catatan;
    private String Teknologi;
    private String analisa;
    private String equipment;
    private String rekomendasi;

    /**
     * Neither constructor sets the key; callers assign it through setKey.
     */
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * A public no-argument constructor plus getter/setter pairs is what bean-style mappers such as
     * Firebase's getValue(Class) need to build instances.
     */
    public Top5(){}

    public Top5(int no, String catatan, String teknologi, String analisa, String equipment, String rekomendasi) {
        No = no;
        Catatan = catatan;
        Teknologi = teknologi;
        this.analisa = analisa;
        this.equipment = equipment;
        this.rekomendasi = rekomendasi;
    }

    public int getNo() {
        return No;
    }

    public void setNo(int no) {
        No = no;
    }

    public String getCatatan() {
        return Catatan;
    }

    public void setCatatan(String catatan) {
        Catatan = catatan;
    }

    public String getTeknologi() {
        return Teknologi;
    }

    public void setTeknologi(String teknologi) {
        Teknologi = teknologi;
    }

    public String getAnalisa() {
        return analisa;
    }

    public void setAnalisa(String analisa) {
        this.analisa = analisa;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getRekomendasi() {
        return rekomendasi;
    }

    public void setRekomendasi(String rekomendasi) {
        this.rekomendasi = rekomendasi;
    }
}
