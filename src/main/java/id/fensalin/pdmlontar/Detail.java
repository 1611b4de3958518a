/*
 * Serializable record that carries two groups of fields: dated measurements (tanggal, equipment,
 * titik_ukur, nilai, level, analisa, rekomendasi) filled by the constructors, and wellness data
 * (assets, condition, description, judgement, recomendation, week, keterangan) filled by setters.
 * Several setters derive other fields as a side effect: setScope and setJudgement both rewrite
 * level, and setWeek stores a float as text. Level therefore holds the value from whichever of
 * setScope, setJudgement or setLevel ran last. Dates are parsed as dd/MM/yyyy, and a parse failure
 * falls back to the current time, so tanggal is never null after setTanggal or either argument
 * constructor.
 */
package id.fensalin.pdmlontar;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Detail implements Serializable {
    private String key;
    private Date tanggal;
    private String equipment;
    private String titik_ukur;
    private String analisa;
    private String rekomendasi;
    private String nilai;
    private String level;
    private String marking;
    private String running_hour;
    private String trend;
    private String scope;
    private String assets, condition, description, judgement, recomendation, week, keterangan;

    public String getScope() {
        return scope;
    }

    /**
     * Stores the number as decimal text and maps 1 to 4 onto "A" to "D"; for example 3 gives scope
     * "3" and level "C". Any other number keeps the previous level.
     */
    public void setScope(long scope) {
        this.scope = Long.toString(scope);
        if(scope == 1){
            this.level = "A";
        }
        if(scope == 2){
            this.level = "B";
        }
        if(scope == 3){
            this.level = "C";
        }
        if(scope == 4){
            this.level = "D";
        }

    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public Date getTanggal() {
        return tanggal;
    }

    public String getTrend() {
        return trend;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public String getRunning_hour() {
        return running_hour;
    }

    public void setRunning_hour(String running_hour) {
        this.running_hour = running_hour;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    /**
     * Takes text while getTanggal returns a Date: "05/03/2020" becomes that date at midnight in
     * the default time zone. The default SimpleDateFormat is lenient, so "32/01/2020" rolls over
     * to 1 February. Text that cannot be parsed at all keeps the current time set below.
     */
    public void setTanggal(String param_waktu) {
        // The current time is the fallback that survives when parsing throws.
        Date date = new Date();
        try {
            date = new SimpleDateFormat("dd/MM/yyyy").parse(param_waktu);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.tanggal = date;
    }

    /**
     * Parses the date exactly like setTanggal, so a bad date string gives the current time instead
     * of failing construction.
     */
    public Detail(String param_waktu, String equipment, String titik_ukur, String nilai, String level, String analisa, String rekomendasi) {
        Date date = new Date();
        try {
            date = new SimpleDateFormat("dd/MM/yyyy").parse(param_waktu);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.tanggal = date;
        this.equipment = equipment;
        this.titik_ukur = titik_ukur;
        this.nilai = nilai;
        this.level = level;
        this.analisa = analisa;
        this.rekomendasi = rekomendasi;
    }

    /**
     * Same as the longer constructor but leaves analisa and rekomendasi null.
     */
    public Detail(String param_waktu, String equipment, String titik_ukur, String nilai, String level) {
        Date date = new Date();
        try {
            date = new SimpleDateFormat("dd/MM/yyyy").parse(param_waktu);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.tanggal = date;
        this.equipment = equipment;
        this.titik_ukur = titik_ukur;
        this.nilai = nilai;
        this.level = level;
    }

    /**
     * Leaves every field null, including tanggal, which the date sort in DetailActivity compares.
     */
    public Detail() {
    }

    public String getAssets() {
        return assets;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getJudgement() {
        return judgement;
    }

    /**
     * Upper-casing makes "k" behave like "K", giving judgement "K" and level "C". Level is first
     * set to the code itself, so an unmapped code such as "X" ends up as level "X".
     */
    public void setJudgement(String judgement) {
        this.judgement = judgement.toUpperCase();
        this.level = this.judgement;

        if(this.judgement.equals("H")){
            this.level = "A";
        }

        if(this.judgement.equals("K")) {
            this.level = "C";
        }

        if(this.judgement.equals("M")){
            this.level = "D";
        }
    }

    public String getRecomendation() {
        return recomendation;
    }

    public void setRecomendation(String recomendation) {
        this.recomendation = recomendation;
    }

    public String getWeek() {
        return week;
    }

    /**
     * Formats with no decimal places using half-up rounding, so 3.0 gives "3" and 2.5 gives "3".
     */
    public void setWeek(float week) {
        this.week = (String.format("%.0f", week));
    }

    /**
     * The key is placed straight after "Detail{" with no label or separator, and none of the
     * wellness fields are included.
     */
    @Override
    public String toString() {
        return "Detail{" + key +
                "tanggal='" + tanggal + '\'' +
                ", equipment='" + equipment + '\'' +
                ", titik_ukur='" + titik_ukur + '\'' +
                ", analisa='" + analisa + '\'' +
                ", rekomendasi='" + rekomendasi + '\'' +
                ", nilai=" + nilai +
                ", level=" + level +
                '}';
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getTitik_ukur() {
        return titik_ukur;
    }

    public void setTitik_ukur(String titik_ukur) {
        this.titik_ukur = titik_ukur;
    }

    public String getAnalisa() {
        return analisa;
    }

    public void setAnalisa(String analisa) {
        this.analisa = analisa;
    }

    public String getRekomendasi() {
        return rekomendasi;
    }

    public void setRekomendasi(String rekomendasi) {
        this.rekomendasi = rekomendasi;
    }

    public String getNilai() {
        return nilai;
    }

    public void setNilai(String nilai) {
        this.nilai = nilai;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
