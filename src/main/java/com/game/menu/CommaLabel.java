package com.game.menu;

/**
 * Puts thousands separators into a number given as text; a fraction after a '.' is kept as it
 * is, so "1234567" gives "1,234,567" and "1234.5" gives "1,234.5".
 */
public final class CommaLabel
{
    public static String withCommas(String number)
    {
        // Only the part before the first '.' gets separators; with no '.', the whole string. Empty
        // input comes back empty.
        int end = number.indexOf('.');

        if (end < 0)
        {
            end = number.length();
        }

        StringBuilder result = new StringBuilder(number);

        // Walks back from the end of the whole part; a leading sign gets no separator after it.
        for (int i = end - 3; i > 0 && Character.isDigit(number.charAt(i - 1)); i -= 3)
        {
            // Right to left, so the indices still to visit stay valid: "-1234" gives "-1,234".
            result.insert(i, ',');
        }

        return result.toString();
    }
}
