/**
 * Holds one display mode as width, height, colour depth and a mode number, with getters and
 * setters for each and a localised label for the depth.
 */
public class ResObject {
    int width;
    int height;
    int depth;
    int modeNumber;

    /**
     * depth is not set here and keeps its default of 0.
     */
    public ResObject()
    {
        width = 0;
        height = 0;
    modeNumber = 0;
    }

    public ResObject(int w ,int h, int d, int m)
    {
        width = w;
        height = h;
        depth = d;
        modeNumber = m;
    }

    public String GetColorsString()
    {
        // Depth 24 maps to the "True Color" key and 8 to "256 Colors"; any other depth, including
        // 0 or 16, maps to "16 Colors". The label comes from XSetup.I18nObj.getI18nStr.
        if (depth == 24)
            return new String(XSetup.I18nObj.getI18nStr("True Color"));
        else
        {
            if (depth == 8)
                return new String(XSetup.I18nObj.getI18nStr("256 Colors"));
            else
                return new String(XSetup.I18nObj.getI18nStr("16 Colors"));
        }
    }

    public int GetDepth()
    {
        return depth;
    }

    public String GetDepthString()
    {
        return new String(String.valueOf(depth));
    }

    public int GetHeight()
    {
        return height;
    }

    public String GetHeightString()
    {
        return new String(String.valueOf(height));
    }

    public int GetModeNumber()
    {
        return modeNumber;
    }

    public int GetWidth()
    {
        return width;
    }

    public String GetWidthString()
    {
        return new String(String.valueOf(width));
    }

    public void SetDepth(int d)
    {
        depth = d;
    }

    public void SetHeight(int h)
    {
        height = h;
    }

    public void SetModeNumber(int n)
    {
        modeNumber = n;
    }

    public void SetWidth(int w)
    {
        width = w;
    }

    public boolean equals(ResObject obj)
    {
        // Compares width, height and depth, ignoring modeNumber. Because it takes a ResObject, it
        // overloads rather than overrides Object.equals, so Vector.contains or indexOf will not
        // call it; a null argument throws NullPointerException.
        if (width != obj.width)
            return false;
        else
        {
            if (height != obj.height)
                return false;
            else
            {
                if (depth != obj.depth)
                    return false;
                else
                    return true;
        }
    }
    }

}
