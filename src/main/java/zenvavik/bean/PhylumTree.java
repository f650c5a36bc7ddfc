/*
 * Holds one phylum-level taxonomy record: an identifier, Chinese and Latin phylum names, a Chinese
 * kingdom name, and integer counts named after the ranks from phylum through species. It is a
 * plain mutable bean with paired getters and setters and no checks, so values are stored exactly
 * as given.
 */
package zenvavik.bean;

public class PhylumTree {

    /**
     * The counts are primitive ints that start at 0, so a count that was never set reads the same
     * as a real zero.
     */
    private  int classNum;
    private  int familyNum;
    private  int genusNum;
    /**
     * This is a boxed Long, unlike the counts, so it stays null until setId is called.
     */
    private Long id;
    private String kingdomCn;
    private  int orderNum;
    private String phylumCn;
    private String phylumLt;
    private  int phylumNum;
    private  int speciesNum;

    public int getClassNum() {
        return classNum;
    }

    public int getFamilyNum() {
        return familyNum;
    }

    public int getGenusNum() {
        return genusNum;
    }

    public Long getId() {
        return id;
    }

    public String getKingdomCn() {
        return kingdomCn;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getPhylumCn() {
        return phylumCn;
    }

    public String getPhylumLt() {
        return phylumLt;
    }

    public int getPhylumNum() {
        return phylumNum;
    }

    public int getSpeciesNum() {
        return speciesNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public void setFamilyNum(int familyNum) {
        this.familyNum = familyNum;
    }

    public void setGenusNum(int genusNum) {
        this.genusNum = genusNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKingdomCn(String kingdomCn) {
        this.kingdomCn = kingdomCn;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setPhylumCn(String phylumCn) {
        this.phylumCn = phylumCn;
    }

    public void setPhylumLt(String phylumLt) {
        this.phylumLt = phylumLt;
    }

    public void setPhylumNum(int phylumNum) {
        this.phylumNum = phylumNum;
    }

    public void setSpeciesNum(int speciesNum) {
        this.speciesNum = speciesNum;
    }
}
