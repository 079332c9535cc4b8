// Stand-in for the QuitNow email suggester library, which the registry does not serve.
package com.fewlaps.quitnowemailsuggester;

import com.fewlaps.quitnowemailsuggester.exception.InvalidEmailException;

import java.util.Locale;

/**
 * Stand-in for the QuitNow email suggester library (com.fewlaps:quitnow-email-suggester), which
 * the registry does not serve. It suggests the well-known mail domain closest to a mistyped one:
 * "ana@gmial.com" gives "ana@gmail.com"; an address whose domain is known, or is no near miss of
 * a known one, comes back as it is.
 */
public class EmailSuggester {
    private static final String[] DOMAINS = {
            "gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "icloud.com", "aol.com",
            "live.com", "msn.com", "me.com", "mail.com", "naver.com", "daum.net", "hanmail.net"
    };
    /** A domain more edits than this away from every known one is left alone. */
    private static final int MAX_EDITS = 2;

    public String getSuggestedEmail(String email) throws InvalidEmailException {
        if (email == null) throw new InvalidEmailException();
        String trimmed = email.trim();
        int at = trimmed.indexOf('@');
        if (at <= 0 || at != trimmed.lastIndexOf('@') || at == trimmed.length() - 1) {
            throw new InvalidEmailException();
        }
        String domain = trimmed.substring(at + 1).toLowerCase(Locale.ROOT);
        String best = null;
        int bestEdits = MAX_EDITS + 1;
        for (String known : DOMAINS) {
            int edits = distance(domain, known);
            if (edits == 0) return trimmed;
            if (edits < bestEdits) {
                bestEdits = edits;
                best = known;
            }
        }
        return best == null ? trimmed : trimmed.substring(0, at + 1) + best;
    }

    /** Levenshtein distance: inserts, deletes and replacements needed to turn a into b. */
    private static int distance(String a, String b) {
        int[] prev = new int[b.length() + 1];
        int[] cur = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) prev[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            cur[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                cur[j] = Math.min(Math.min(cur[j - 1] + 1, prev[j] + 1), prev[j - 1] + cost);
            }
            int[] t = prev; prev = cur; cur = t;
        }
        return prev[b.length()];
    }
}
