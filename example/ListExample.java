/*
 * Builds a three-word list from both ends, prints it, walks it with an iterator up to the flag,
 * then edits through that iterator, copies the list and counts the operations of one full walk.
 * Word compares and hashes by its text, and copyOf gives a new Word with the same text.
 */
import ci.miage.prg.list_util.List;
import ci.miage.prg.list_util.SuperT;

/**
 * Exemple d'utilisation de la liste : java -cp target/classes example/ListExample.java
 */
public class ListExample {
    /**
     * La valeur de l'appelant : un mot.
     */
    static class Word implements SuperT<Word> {
        private final String text;

        Word(String text) {
            this.text = text;
        }

        @Override
        public Word copyOf() {
            return new Word(text);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Word && ((Word) o).text.equals(text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }

        @Override
        public String toString() {
            return text;
        }
    }

    public static void main(String[] args) {
        List<Word> list = new List<>();
        list.addHead(new Word("b"));
        list.addHead(new Word("a"));
        list.addTail(new Word("c"));
        System.out.println("built: " + list);

        List<Word>.ListIterator it = list.iterator();
        System.out.print("walk:");
        // The walk ends on the flag, not after a count of elements.
        while (!it.isOnFlag()) {
            System.out.print(" " + it.getValue());
            it.goForward();
        }
        System.out.println();

        // Puts the iterator back on the first element, so the insertion goes in front of the list.
        it.restart();
        it.addLeft(new Word("start"));
        System.out.println("addLeft(start): " + list);
        it.addRight(new Word("after-start"));
        System.out.println("addRight(after-start): " + list);
        it.goForward();
        it.setValue(new Word("A"));
        System.out.println("setValue(A): " + list);
        // After removal, the iterator sits on the element that followed the removed one.
        it.remove();
        System.out.println("remove, iterator now on " + it.getValue() + ": " + list);

        List<Word> copy = list.copyOf();
        // Only the copy grows; the original printed next keeps its elements.
        copy.addTail(new Word("only-in-copy"));
        System.out.println("copy: " + copy);
        System.out.println("original: " + list);

        // Only operations after startCount are counted, so this figure covers the restart and the
        // moves of one walk.
        list.startCount();
        it.restart();
        while (!it.isOnFlag()) {
            it.goForward();
        }
        System.out.println("operations of one walk: " + list.getCount());
    }
}
