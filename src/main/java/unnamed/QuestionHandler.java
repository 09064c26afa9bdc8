package unnamed;

/**
 * Answers the questions a sign-up step may ask the user; a step given none asks nothing.
 */
public interface QuestionHandler {
}
