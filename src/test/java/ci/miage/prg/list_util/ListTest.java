/*
 * Tests the list and its iterator, each test starting from a fresh list a, b, c built with
 * addTail. The iterator moves round a circular path in which a flag sits between the last and
 * first elements. The tests cover building, walking both ways across that flag, editing and
 * removing through an iterator, copying, clearing, counting operations, searching with the flag as
 * sentinel, the printed control value and stale iterators.
 */
package ci.miage.prg.list_util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import org.junit.Test;

public class ListTest {
    static class Word implements SuperT<Word> {
        final String text;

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
        public String toString() {
            return text;
        }
    }

    /**
     * JUnit builds a new test instance for each test, so every test edits its own list.
     */
    private final List<Word> list = listOf("a", "b", "c");

    private static List<Word> listOf(String... texts) {
        List<Word> result = new List<>();
        for (String text : texts)
            result.addTail(new Word(text));
        return result;
    }

    /**
     * Reads the values in reverse order by going backward from the flag until it is met again.
     */
    private static String backward(List<Word> list) {
        StringBuilder result = new StringBuilder();
        List<Word>.ListIterator it = list.iterator();
        it.goBackward(); // from the first element onto the flag
        // This first step moves from the flag onto the last element; an empty list is expected to
        // give an empty string.
        for (it.goBackward(); !it.isOnFlag(); it.goBackward())
            result.append(it.getValue());
        return result.toString();
    }

    @Test
    public void buildsFromBothEndsAndShowsIt() {
        List<Word> built = new List<>();
        assertTrue(built.isEmpty());
        built.addHead(new Word("b"));
        built.addTail(new Word("c"));
        built.addHead(new Word("a"));
        assertFalse(built.isEmpty());
        assertEquals("contenu de la liste : \na b c ", built.toString());
    }

    @Test
    public void walksBothWaysRoundTheFlag() {
        List<Word>.ListIterator it = list.iterator();
        assertEquals("a", it.getValue().text);
        // nextValue moves forward first, then returns the new current value.
        assertEquals("b", it.nextValue().text);
        assertEquals("c", it.nextValue().text);
        it.goForward();
        assertTrue(it.isOnFlag());
        // From the flag, the next element is the first one, so the walk wraps round.
        assertEquals("a", it.nextValue().text);
        // Two steps back, from a onto the flag and then onto c.
        it.goBackward();
        it.goBackward();
        assertEquals("c", it.getValue().text);
        it.restart();
        assertEquals("a", it.getValue().text);
    }

    @Test
    public void editsThroughAnIterator() {
        List<Word>.ListIterator it = list.iterator();
        // Trace: addLeft makes x a b c and moves onto x. addRight makes x y a b c on y. setValue
        // on a gives A. Removing b leaves x y A c on c. Removing c leaves the iterator on the
        // flag.
        it.addLeft(new Word("x"));
        assertEquals("x", it.getValue().text);
        it.addRight(new Word("y"));
        assertEquals("y", it.getValue().text);
        it.goForward();
        it.setValue(new Word("A"));
        it.goForward();
        it.remove();
        assertEquals("c", it.getValue().text);
        it.remove();
        assertTrue(it.isOnFlag());
        assertEquals("contenu de la liste : \nx y A ", list.toString());
        assertEquals("Ayx", backward(list));
    }

    @Test
    public void copiesValuesIntoANewList() {
        List<Word> copy = list.copyOf();
        assertEquals(list.toString(), copy.toString());
        // The copy holds equal values but distinct objects, made through Word.copyOf.
        assertEquals(list.iterator().getValue(), copy.iterator().getValue());
        assertNotSame(list.iterator().getValue(), copy.iterator().getValue());
        copy.iterator().setValue(new Word("z"));
        copy.addTail(new Word("d"));
        assertEquals("contenu de la liste : \na b c ", list.toString());
        assertEquals("contenu de la liste : \nz b c d ", copy.toString());
    }

    @Test
    public void clearEmptiesTheList() {
        list.clear();
        assertTrue(list.isEmpty());
        assertTrue(list.iterator().isOnFlag());
        assertEquals("", backward(list));
    }

    @Test
    public void countsOperationsSinceStartCount() {
        // This move comes before startCount, so it is not in the total.
        list.iterator().goForward();
        list.startCount();
        List<Word>.ListIterator it = list.iterator();
        it.goForward();
        it.goBackward();
        it.addLeft(new Word("x"));
        it.addRight(new Word("y")); // counts its move only
        it.setValue(new Word("z")); // not counted
        it.remove();
        it.restart();
        list.addHead(new Word("h"));
        list.addTail(new Word("t")); // counts its move only
        // Trace: goForward, goBackward, addLeft, addRight, remove, restart, addHead and addTail
        // count one each, and setValue counts none, giving 8.
        assertEquals(8, list.getCount());
    }

    @Test
    public void searchStopsOnTheFlagSetToTheTarget() {
        assertFalse(search(new Word("b")).isOnFlag());
        assertTrue(search(new Word("z")).isOnFlag());
    }

    private List<Word>.ListIterator search(Word target) {
        // The target is placed in the flag, so the loop needs no end check: a miss stops on the
        // flag.
        list.setFlag(target);
        List<Word>.ListIterator it = list.iterator();
        while (!it.getValue().equals(target))
            it.goForward();
        return it;
    }

    @Test
    public void printsTheControlValue() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            List.controle();
        } finally {
            // Restored in finally, so later output goes to the console even if controle throws.
            System.setOut(out);
        }
        assertEquals("valeur de controle : 2013.0322" + System.lineSeparator(), printed.toString());
    }

    @Test
    public void staleIteratorFailsUntilRestart() {
        List<Word>.ListIterator changer = list.iterator();
        List<Word>.ListIterator stale = list.iterator();
        // A change made through one iterator makes the others fail with
        // ConcurrentModificationException until restart.
        changer.addLeft(new Word("x"));
        assertEquals("a", changer.nextValue().text);
        assertThrows(ConcurrentModificationException.class, stale::getValue);
        assertThrows(ConcurrentModificationException.class, stale::goForward);
        stale.restart();
        assertEquals("x", stale.getValue().text);
        // clear is a list-level change, so every iterator fails after it, including the one that
        // made the earlier edit.
        list.clear();
        assertThrows(ConcurrentModificationException.class, stale::isOnFlag);
        assertThrows(ConcurrentModificationException.class, () -> changer.addRight(new Word("y")));
    }

    @Test
    public void removingTheFlagIsRefused() {
        List<Word>.ListIterator it = list.iterator();
        it.goBackward();
        // Removing the flag is expected to raise AssertionError and leave the elements untouched.
        assertThrows(AssertionError.class, it::remove);
        assertEquals("contenu de la liste : \na b c ", list.toString());
    }

    @Test
    public void removeInALoopVisitsEveryElementOnce() {
        List<Word> letters = listOf("a", "b", "c", "d");
        ArrayList<String> visited = new ArrayList<>();
        List<Word>.ListIterator it = letters.iterator();
        // remove already moves onto the next element, so the loop steps forward only when nothing
        // was removed. Trace: a is kept, b is removed, c is kept, d is removed and the iterator
        // ends on the flag.
        while (!it.isOnFlag()) {
            visited.add(it.getValue().text);
            if (visited.size() % 2 == 0)
                it.remove();
            else
                it.goForward();
        }
        assertEquals(java.util.List.of("a", "b", "c", "d"), visited);
        assertEquals("contenu de la liste : \na c ", letters.toString());
    }
}
