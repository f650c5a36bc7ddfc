/*
 * Pairs a file name with a classify log id, both held as strings. A ReClassify is built either
 * with the no-arg constructor and setters or with the two-argument constructor.
 */
package zenvavik.bean.post;

public class ReClassify {
    /**
     * Needed because declaring the two-argument constructor removes Java's implicit no-arg one.
     */
    public ReClassify() {
    }

    /**
     * Both fields have package access, so other classes in zenvavik.bean.post can read and change
     * them without the accessors.
     */
    String fileName ;
    /**
     * classifyLogId is a String here, while QuestionPublish keeps a field of the same name as a
     * long.
     */
    String classifyLogId;

    public String getClassifyLogId() {
        return classifyLogId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setClassifyLogId(String classifyLogId) {
        this.classifyLogId = classifyLogId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public ReClassify(String fileName, String classifyLogId) {
        this.fileName = fileName;
        this.classifyLogId = classifyLogId;
    }
}
