// Stand-in for the QuitNow email suggester library, which the registry does not serve.
package com.fewlaps.quitnowemailsuggester.exception;

/**
 * Stand-in for the QuitNow email suggester library (com.fewlaps:quitnow-email-suggester), which
 * the registry does not serve: thrown for a text that is no email address.
 */
public class InvalidEmailException extends Exception {
}
