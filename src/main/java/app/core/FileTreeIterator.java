/*
 * Walks a file tree lazily, using a stack with one state per open directory. computeNext asks the
 * top state for its next file, pops states that are exhausted, descends into subdirectories by
 * pushing a new state, and yields every other file as the next element. The walk order comes from
 * walkConfig.filter, which picks the directory state type.
 */
package app.core;

import java.io.File;
import java.util.ArrayDeque;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class FileTreeIterator extends ComputingIterator
{
    public final ArrayDeque stack;
    public final FileIterable walkConfig;

    public FileTreeIterator(FileIterable config)
    {
        walkConfig = config;
        stack = new ArrayDeque();
        File root = config.root;
        if (root.isDirectory())
        {
            stack.push(newNode(root));
        }
        else if (root.isFile())
        {
            stack.push(new SingleFileState(root));
        }
        else
        {
            // A root that is neither a directory nor a file, such as a missing path, ends the
            // iteration before any element.
            this.state = 2;
        }
    }

    @Override
    public final void computeNext()
    {
        File nextFile;
        while (true)
        {
            WalkState top = (WalkState) stack.peek();
            if (top == null)
            {
                nextFile = null;
                break;
            }

            File file = top.getFile();
            if (file == null)
            {
                stack.pop();
            }
            else if (Intrinsics.areEqual(file, top.root) || !file.isDirectory()
                    || stack.size() >= Integer.MAX_VALUE)
            {
                nextFile = file;
                break;
            }
            else
            {
                stack.push(newNode(file));
            }
        }

        if (nextFile != null)
        {
            // State 1 publishes nextValue as the pending element; state 2 below marks the end.
            this.nextValue = nextFile;
            this.state = 1;
        }
        else
        {
            this.state = 2;
        }
    }

    public final DirectoryState newNode(File file)
    {
        // Ordinal 0 walks top-down and ordinal 1 bottom-up; any other ordinal throws.
        int i = walkConfig.filter.ordinal();
        if (i == 0)
        {
            return new TopDownDirectoryState(this, file);
        }
        else if (i == 1)
        {
            return new BottomUpDirectoryState(this, file);
        }
        else
        {
            throw new NoWhenBranchMatchedException();
        }
    }
}
