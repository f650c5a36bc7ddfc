/*
 * Saved view state that adds a cursor range and a focus flag to the base saved state. The parcel
 * constructor reads the three values in the order writeToParcel writes them, and CREATOR restores
 * instances through that constructor.
 */
package cn.com.midelio.supertextlib.edit.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class TextViewState extends View.BaseSavedState {

    int cursorStart;
    int cursorEnd;
    boolean focused;

    TextViewState(Parcelable superState){
        super(superState);
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags){
        super.writeToParcel(out, flags);
        out.writeInt(cursorStart);
        out.writeInt(cursorEnd);
        // The flag is written as an int, 1 for focused and 0 otherwise; the reader treats only 1
        // as true.
        out.writeInt(focused ? 1 : 0);
    }

    public static final Creator<TextViewState> CREATOR = new Creator<TextViewState>() {
        @Override
        public TextViewState createFromParcel(Parcel source) {
            return new TextViewState(source);
        }
        @Override
        public TextViewState[] newArray(int size) {
            return new TextViewState[size];
        }

    };

    TextViewState(android.os.Parcel in) {
        super(in);
        cursorStart = in.readInt();
        cursorEnd = in.readInt();
        focused = (in.readInt() == 1);
    }
}
