// Stand-in for the address selector's answer (com.smarttop.library.widget.OnAddressSelectedListener).
package com.smarttop.library.widget;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

public interface OnAddressSelectedListener {

    void onAddressSelected(Province province, City city, County county, Street street);
}
