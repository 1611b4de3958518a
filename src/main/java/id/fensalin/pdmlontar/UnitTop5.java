package id.fensalin.pdmlontar;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One unit of the TOP5 node: its name and its Top5 entries keyed by child key.
 */
public class UnitTop5 implements Serializable {
    private String nama;
    private HashMap<String, Top5> detail;

    /**
     * Set apart from the database mapping; Top5Activity copies it from the snapshot key.
     */
    private String key;

    /**
     * Firebase needs this no-argument constructor to build the object before calling the setters.
     */
    public UnitTop5() {
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public HashMap<String, Top5> getDetail() {
        return detail;
    }

    public void setDetail(HashMap<String, Top5> detail) {
        this.detail = detail;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
