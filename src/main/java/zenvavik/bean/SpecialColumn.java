/*
 * Column record filled by Gson. Each field carries @SerializedName with its JSON key and @Expose,
 * so the field is still included when Gson is configured to use only exposed fields. The class has
 * no setters, so values arrive through deserialization.
 */
package zenvavik.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zenvavik.bean.nest.PictureInfo;

public class SpecialColumn {
  /**
   * Numbers are boxed Long and Integer, so a key missing from the JSON leaves the field null
   * rather than zero. Callers must check for null before unboxing.
   */
  @SerializedName("id")
  @Expose
  private Long id;
  @SerializedName("creationTime")
  @Expose
  private Long creationTime;
  @SerializedName("lastModifiedTime")
  @Expose
  private Long lastModifiedTime;
  @SerializedName("deleted")
  @Expose
  private Integer deleted;
  @SerializedName("title")
  @Expose
  private String title;
  @SerializedName("summary")
  @Expose
  private String summary;
  @SerializedName("type")
  @Expose
  private Integer type;
  @SerializedName("online")
  @Expose
  private Integer online;
  /**
   * Gson fills these nested objects from their own JSON objects and leaves them null when the key
   * is absent.
   */
  @SerializedName("latestArticle")
  @Expose
  private Article latestArticle;
  @SerializedName("pictureInfo")
  @Expose
  private PictureInfo pictureInfo;

  public Long getId() {
    return id;
  }

  public Long getCreationTime() {
    return creationTime;
  }

  public Long getLastModifiedTime() {
    return lastModifiedTime;
  }

  public Integer getDeleted() {
    return deleted;
  }

  public String getTitle() {
    return title;
  }

  public String getSummary() {
    return summary;
  }

  public Integer getType() {
    return type;
  }

  public Integer getOnline() {
    return online;
  }

  public Article getLatestArticle() {
    return latestArticle;
  }

  public PictureInfo getPictureInfo() {
    return pictureInfo;
  }
}
