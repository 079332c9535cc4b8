package unnamed;

public class Placeholder11
{
}
