package ci.miage.prg.list_util;

import java.util.ConcurrentModificationException;

/**
 * Stocke des données <code>T</code> dans une liste doublement chainée circulaire
 */
public class List<T extends SuperT<T>> implements
OperationCounter
{
	/**
	 * Each iterator keeps its own copy of the list version and fails when another iterator has
	 * changed the list.
	 */
	public class ListIterator implements Iterator<T>
	{
		private Element current;
		private int supportedListVersion;
		private void checkConcurrentModification()
		{
			if (supportedListVersion != version)
				throw new ConcurrentModificationException ("The List<> has been modified by another iterator");
		}
		/**
		 * Bumping both counters keeps this iterator valid after its own change while invalidating
		 * all others.
		 */
		private void registerModification()
		{
			version++;
			supportedListVersion++;
		}
		/**
		 * Starts on the first element, or on the flag when the list is empty.
		 */
		private ListIterator ()
		{
			current = flag.right;
			supportedListVersion = version;
		}
		public void goForward()
		{
			checkConcurrentModification();
			current = current.right;
			count++;
		}
		public void goBackward()
		{
			checkConcurrentModification();
			current = current.left;
			count++;
		}
		/**
		 * Resynchronising the version lets an iterator be reused after changes made by another
		 * one.
		 */
		public void restart()
		{
			supportedListVersion = version;
			current = flag.right;
			count++;
		}
		public boolean isOnFlag()
		{
			checkConcurrentModification();
			if (current == flag )
				return true;
			else
				return false;
		}
		public void remove()
		{
			// The assertion only fires with assertions enabled; the version check runs after it.
			assert (current != flag) : "impossible de retirer le drapeau";
			checkConcurrentModification();
			registerModification();
			Element temp = current;
			Element leftNeighbor = current.left;
			Element rightNeighbor = current.right;
			leftNeighbor.right = rightNeighbor;
			rightNeighbor.left = leftNeighbor;
			// The iterator moves to the right neighbour, so removing and advancing in a loop
			// visits every element once.
			current = current.right;
			// Clearing the links of the removed element stops it from reaching the list any more.
			temp.left = null;
			temp.right = null;
			count++;
		}
		public T getValue()
		{
			checkConcurrentModification();
			return current.value;
		}
		/**
		 * Avance d'une case puis retourne la nouvelle valeur.
		 * @see getValue
		 * @see goForward
		 */
		@Override
		public T nextValue()
		{
			goForward();
			return getValue();
		}
		/**
		 * The new element becomes current, so the iterator ends up on the inserted value.
		 */
		private void addLeftNoCheckNoCount(T value)
		{
			registerModification();
			Element leftNeighbor = current.left;
			Element rightNeighbor = current;
			current = new Element();
			current.value = value;
			current.left = leftNeighbor;
			current.right = rightNeighbor;
			leftNeighbor.right = current;
			rightNeighbor.left = current;
		}
		@Override
		public void addLeft(T value)
		{
			checkConcurrentModification();
			addLeftNoCheckNoCount(value);
			count++;
		}
		@Override
		public void addRight(T value)
		{
			checkConcurrentModification();
			// Moving forward first and inserting to the left puts the value just right of the old
			// position; goForward already counts one operation.
			goForward();
			addLeftNoCheckNoCount(value);
		}
		@Override
		public void setValue(T value)
		{
			checkConcurrentModification();
			current.value = value;
		}
        @Override
        public String toString()
        {
            return "Iterateur de liste : pas d'affichage possible \n";
        }
	}
	private class Element
	{
		private T value = null;
		private Element left = null;
		private Element right = null;
		@SuppressWarnings("unused")
		public Element () {}
	}
	/**
	 * The flag is a sentinel that is never removed; it closes the circle, so an empty list is
	 * flag.left == flag.right == flag.
	 */
	private Element flag;
	private int version = 0;
	private int count = 0;
	static
	{
		System.out.println("mise en oeuvre liste - version enseignant");
	}
	/**
	 * Crée une instance de liste vide.
	 */
	public List()
	{
		flag = new Element ();
		flag.left = flag;
		flag.right = flag;
		count = 0;
	}
	/**
	 * Crée un itérateur de la liste <code>this</code>.
	 */
	public ListIterator iterator()
	{
		return new ListIterator();
	}
	/**
	 * Teste si la liste <code>this</code> est vide.
	 */
	public boolean isEmpty()
	{	if (flag.right == flag)
			return true;
		else
			return false;
	}
	/**
	 * Elimine tous les éléments de la liste <code>this</code>.
	 */
	public void clear()
	{	flag.left = flag;
		flag.right = flag;
		// Raising the version makes every existing iterator fail on its next checked call.
		version++;
        count++;
	}
	/**
	 * Stocke la valeur passée en paramètre dans le flag de la liste. Sert comme test pour
	 * l'égalité physique.
	 */
	public void setFlag(T v)
	{
		flag.value = v;
	}
	/**
	 * Ajout une valeur à la tête de la liste <code>this</code>.
	 * @param v : la valeur à ajouter.
	 */
	public void addHead(T v)
	{
		ListIterator it = iterator();	// créee un itérateur que l'on positionne sur...
		it.addLeft(v);					// ... le successeur du drapeau
	}
	/**
	 * Ajoute une valeur en queue de liste <code>this</code>, sans compter l'ajout.
	 * @param v : la valeur à ajouter.
	 */
	public void addTail(T v)
	{
		// Stepping back from the first element lands on the flag, so inserting to its left appends
		// at the tail.
		ListIterator it = iterator();
		it.goBackward();
		// Skipping the check and the count keeps the append out of getCount.
		it.addLeftNoCheckNoCount(v);
	}
    /**
     * Renvoie une copie de la liste <code>this</code>.
     */
    public List<T> copyOf()
    {	List<T> nouvelleListe = new List<>();
    	ListIterator it = iterator();
    	while (! it.isOnFlag() )
    	{	nouvelleListe.addTail(it.getValue().copyOf());
    		it.goForward();
    	}
    	return nouvelleListe;
    }
    @Override
    public String toString()
    {	StringBuilder result = new StringBuilder ("contenu de la liste : \n");
    	ListIterator it = iterator();
    	while (! it.isOnFlag() )
    	{	result.append( it.getValue().toString() );
    		result.append(" ");
    		it.goForward();
    	}
    	return result.toString();
    }
    public static void controle()
    {	double v = 2013.0322;
    	System.out.println("valeur de controle : " + v);
    }
    /**
     * Moves, insertions and removals all increment count, so it measures list operations since the
     * last reset.
     */
    @Override
    public void startCount()
    {
        count = 0;
    }
    @Override
    public int getCount()
    {
        return count;
    }
}
