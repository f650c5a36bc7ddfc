/*
 * Holds one bank account record: account type, card number, full bank name, bank number, and the
 * owning user's id and name. Accessors read and write each field directly, with no format checks
 * on the card or bank numbers.
 */
package zenvavik.bean;

public class Banks {
    /**
     * 银行账户类型
     */
    private int accountType;

    private String bankCard;//银行卡号
    private String bankFullName;
    //银行编号
    private String bankNo;
    /**
     * Boxed Long, so unlike the int accountType, which reads 0 until set, it can be null when no
     * owner is set.
     */
    private Long userId;

    private String userName;

    public int getAccountType() {
        return accountType;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankFullName() {
        return bankFullName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankFullName(String bankFullName) {
        this.bankFullName = bankFullName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
