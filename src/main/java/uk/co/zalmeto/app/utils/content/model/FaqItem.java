/*
 * Holds one FAQ entry read from content and defines its sort order: items compare first by their
 * integer order and, on a tie, by question text, with a null question placed before any non-null
 * one. The nested CustomerType enum maps display labels back to constants, so callers can turn a
 * stored label into a type.
 */
package uk.co.zalmeto.app.utils.content.model;

public class FaqItem implements Comparable<FaqItem> {
    private final String questionText;
    private final String answerText;
    private final CustomerType customerType;
    private final String faqId;
    private final int order;

    public FaqItem(
            final String faqId,
            final String question,
            final String answer,
            final CustomerType customerType,
            final int order) {
        this.faqId = faqId;
        this.questionText = question;
        this.answerText = answer;
        this.customerType = customerType;
        this.order = order;
    }

    /**
     * Returns a negative number when only text1 is null, a positive one when only text2 is null,
     * and zero when both are null; otherwise it uses String.compareTo, which is case-sensitive.
     */
    private int compareNullSafe(String text1, String text2) {
        if (text1 == null) {
            return text2 == null ? 0 : -1;
        }

        return text2 == null ? 1 : text1.compareTo(text2);
    }

    @Override
    public int compareTo(FaqItem item) {
        if (this.order == item.order) {
            return compareNullSafe(this.questionText, item.questionText);
        }

        // Orders ascending by order: 2 against 5 gives -3, so the item with order 2 sorts first.
        return order - item.order;
    }

    public String getAnswerText() {
        return answerText;
    }

    public CustomerType getCustomerType() {
        return customerType;
    }

    public String getFaqId() {
        return faqId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public enum CustomerType {
        FREE("Free"),
        PAID("Premium"),
        BOTH("Both");
        private String label;

        CustomerType(String label) {
            this.label = label;
        }

        /**
         * Matches labels case-insensitively, so "premium" returns PAID; a null or unmatched label
         * returns null, so callers must handle a missing type.
         */
        public static CustomerType fromLabel(String label) {
            for (CustomerType value : CustomerType.values()) {
                if (value.getLabel().equalsIgnoreCase(label)) {
                    return value;
                }
            }
            return null;
        }

        public String getLabel() {
            return label;
        }
    }

    @Override
    public String toString() {
        return "FaqItem{" +
                "questionText='" + questionText + '\'' +
                ", answerText='" + answerText + '\'' +
                ", order=" + order +
                ", customerType=" + customerType +
                '}';
    }
}
