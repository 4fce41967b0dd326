package com.norrolio.l4_bottom_tab.util;

import java.util.ArrayList;
import java.util.List;

public class VTextUtil {


    public static String getVText(String vStr, int lineCount) {
        StringBuilder strResult = new StringBuilder();

        String line = "\n";

        //先按照换行符切分成原始行
        String[] strArr = vStr.split(line);

        //再将每一个原始行按照指定长度切分成新行
        List<String> listNew = new ArrayList<>();
        for (int i = 0; i < strArr.length; i++) {

            listNew.addAll(splitByLength(strArr[i], lineCount));
        }


        //再将新切分的化为char[][]
        int nLines = listNew.size();
        char[][] charArr = new char[nLines][];
        for (int i = 0; i < nLines; i++) {
            charArr[i] = listNew.get(i).toCharArray();
        }

        // Output always has lineCount rows; row i takes character i of every column.
        for (int i = 0; i < lineCount; i++) {

            // Walking j downward puts the first chunk in the rightmost column.
            for (int j = nLines - 1; j >= 0; j--) {

                strResult.append(i < charArr[j].length ? charArr[j][i] : '　');
                // A half-width space separates columns but isn't added after the last, leftmost
                // one.
                if (j > 0) {
                    strResult.append(" ");
                }
            }
            strResult.append(line);

        }

        return strResult.toString();
    }


    /**
     * 切割成指定长度
     */
    public static List<String> splitByLength(String str, int len) {
        List<String> result = new ArrayList<>();

        // When the length is a multiple of len, the loop leaves an empty string, so "ab" with len
        // 2 gives ["ab", ""].
        while (str.length() >= len) {
            result.add(str.substring(0, len));
            str = str.substring(len);
        }
        result.add(str);


        return result;
    }

}
