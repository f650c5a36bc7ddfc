/*
 * Pairs a plant name with a checked flag, both changeable through setters, so the selection state
 * can be flipped on the same instance after construction without building a new one.
 */
package cn.com.pelnotor.kanyu.events;

public class MyColletionPlantBean {

  private String plantName;

  private boolean checked;

  public MyColletionPlantBean(String plantName, boolean checked) {
    this.plantName = plantName;
    this.checked = checked;
  }

  public String getPlantName() {
    return plantName;
  }

  public boolean getChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public void setPlantName(String plantName) {
    this.plantName = plantName;
  }


}
