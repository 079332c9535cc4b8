/*
 * Extracts the domain part from strings that EmailValidator accepts. Both methods throw
 * InvalidEmailException on null or rejected input, and getParentDomain builds on getDomain.
 */
package unnamed;

public class EmailDomainExtractor {
    public EmailValidator validator;

    public EmailDomainExtractor() {
        validator = new EmailValidator();
    }

    public final String getDomain(final String email) throws InvalidEmailException {
        if (email != null && validator.isValid(email)) {
            // Takes everything after the first '@', so the domain keeps any later '@' characters.
            int startIndex = email.indexOf('@') + 1;
            return email.substring(startIndex);
        }
        throw new InvalidEmailException();
    }

    /**
     * Drops the first dot-separated label: a.b.c gives b.c. A single-label domain leaves the
     * builder empty, and replace on an empty builder removes nothing, so the result is an empty
     * string.
     */
    public final String getParentDomain(final String email) throws InvalidEmailException {
        if (email != null && validator.isValid(email)) {
            String[] domainParts = getDomain(email).split("\\.");
            StringBuilder parentDomain = new StringBuilder();
            for (int i = 1; i <= domainParts.length - 1; i++) {
                parentDomain.append(".").append(domainParts[i]);
            }
            parentDomain.replace(0, 1, ""); // remove initial '.'
            return parentDomain.toString();
        }
        throw new InvalidEmailException();
    }
}
