/*
 * Paints every cell of a TableLayout white by walking each row and each cell in it. Every child
 * must be a TableRow and every cell a TextView, or the casts throw ClassCastException.
 */
package com.calvetor.lingpao.util;

import android.graphics.Color;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class ChangeBackGroundUtil {
    public static void changeBackground(TableLayout tablelayout) {
        for (int i = 0; i < tablelayout.getChildCount(); i++) {
            TableRow tablerow = (TableRow) tablelayout.getChildAt(i);
            if (tablerow != null) {
                for (int j = 0; j < tablerow.getChildCount(); j++) {
                    TextView tx = (TextView) tablerow.getChildAt(j);
                    if (tx != null) {
                        tx.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
            }
        }
    }
}
